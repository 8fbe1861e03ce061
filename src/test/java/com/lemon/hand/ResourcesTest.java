/*
 * Fixed numeric resource ids are checked against the generated resources: one must inflate, and
 * each must resolve to the expected entry name, so a renumbered resource fails here.
 */
package com.lemon.hand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void pinnedIdsResolveToTheirResources() {
        // A plain Application is used, so none of the app's start-up work runs.
        Application app = RuntimeEnvironment.getApplication();
        // fragment_base, inflated by the number BaseFragment uses
        View root = LayoutInflater.from(app).inflate(2130968624, null, false);
        assertNotNull(root);
        // getResourceEntryName throws for an unknown id, so a missing resource fails the test
        // here.
        assertEquals("fragment_base", app.getResources().getResourceEntryName(2130968624));
        assertEquals("abc_action_bar_home_description", app.getResources().getResourceEntryName(2131099648));
        assertEquals("icon_defalut_loading", app.getResources().getResourceEntryName(2130903070));
    }
}
