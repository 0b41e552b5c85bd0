// Stand-in for the ironSource ads SDK: its test-suite screen (loading view d(), content view c()).
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public class TestSuiteActivity extends Activity {
    public RelativeLayout a;
    public Views b;

    public interface Views {
        void b();

        View c();

        View d();
    }
}
