// Stand-in for the ironSource ads SDK: its test-suite screen (loading view d(), content view c()).
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TestSuiteActivity extends Activity {
    public RelativeLayout a;
    public TestSuiteActivity b;
    View loading, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = new RelativeLayout(this);
        a.addView(loading = new ProgressBar(this));
        content = new TextView(this);
        content.setFocusable(true);
        setContentView(a);
        b = this;
    }

    // Once shown, the content takes the focus.
    public void b() {
        content.requestFocus();
    }

    public View c() {
        return content;
    }

    public View d() {
        return loading;
    }
}
