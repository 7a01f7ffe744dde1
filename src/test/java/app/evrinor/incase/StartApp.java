package app.evrinor.incase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.evrinor.incase.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, with Robolectric as its host and the backend stand-in on
 * this machine, and prints the texts that the first screen shows. Run it with the README's start
 * command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Backend stand-in: " + BackendStub.start());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = startLauncher(launch);
        System.out.println("Started " + activity.getClass().getName() + ", showing:");
        print(activity.getWindow().getDecorView(), "  ");
    }

    /** Creates, starts and resumes the activity that the launch intent names, from the manifest. */
    @SuppressWarnings("unchecked")
    static Activity startLauncher(Intent launch) {
        try {
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            return Robolectric.buildActivity(launcher, launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
