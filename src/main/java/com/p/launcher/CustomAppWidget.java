package com.p.launcher;

// A widget the launcher places itself: its size, label, art and layout.
public interface CustomAppWidget {
    int getIcon();

    String getLabel();

    int getMinSpanX();

    int getMinSpanY();

    int getPreviewImage();

    int getResizeMode();

    int getSpanX();

    int getSpanY();

    int getWidgetLayout();
}
