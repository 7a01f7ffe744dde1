/*
 * Finds every generated view-binding class by listing the class files beside ActivityMainBinding,
 * then inflates each one's layout through its static inflate method inside a themed
 * AppCompatActivity. Failures are collected rather than stopping the loop, so one run reports
 * every broken layout together. The fixed count fails when a binding class appears or disappears
 * without this test being changed.
 */
package app.evrinor.incase.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.evrinor.incase.R;

/**
 * Inflates every binding class's layout under the app theme. bind() throws when a bound view is
 * missing (NullPointerException naming the id) or has another class (ClassCastException).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        List<Class<?>> bindings = bindingClasses();
        // 123 given binding classes plus ActivityMainBinding and ActivityFingerprintLockBinding.
        assertEquals(125, bindings.size());

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is set before setup, so layouts inflated later resolve the app theme's
        // attributes instead of failing on missing ones.
        activity.setTheme(R.style.AppTheme);
        // Layouts that name a fragment get a plain one: the hosted fragment is not under test.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                return new Fragment();
            }
        });
        controller.setup();
        LayoutInflater inflater = activity.getLayoutInflater();

        List<String> failures = new ArrayList<>();
        for (Class<?> binding : bindings) {
            try {
                Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // A null parent with attach false inflates each layout on its own, with no
                // container's layout parameters applied.
                ViewBinding result = (ViewBinding) inflate.invoke(null, inflater, null, false);
                assertNotNull(result.getRoot());
                // getFields returns only public fields; each non-static one is a bound view that
                // must be non-null after inflate.
                for (Field field : binding.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(binding.getSimpleName() + "." + field.getName(), field.get(result));
                    }
                }
            } catch (Throwable e) {
                // Reflection wraps an exception thrown by inflate in InvocationTargetException, so
                // its cause is reported; a failed assertion here has no cause and is reported as
                // it stands.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        // The folder is found through the class file's URI, so this works only when the binding
        // classes sit in a directory, not inside a jar.
        File folder = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        List<Class<?>> result = new ArrayList<>();
        for (String name : folder.list()) {
            if (name.endsWith("Binding.class")) {
                Class<?> type = Class.forName(ActivityMainBinding.class.getPackage().getName() + "." + name.replace(".class", ""));
                // The name filter alone is not enough; a class whose name ends in Binding but does
                // not implement ViewBinding is skipped.
                if (ViewBinding.class.isAssignableFrom(type)) {
                    result.add(type);
                }
            }
        }
        return result;
    }
}
