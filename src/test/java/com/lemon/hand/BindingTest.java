/*
 * Four layouts are inflated through DataBindingUtil to check that the generated binding classes
 * expose typed view fields, including a nested binding for an included toolbar. Each binding must
 * accept a variable by its numeric id and, once pending bindings run, show the value in the
 * expected view.
 */
package com.lemon.hand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.lemon.handzb.databinding.HpTaskItemBinding;
import com.lemon.handzb.databinding.ToolbarLayoutBinding;
import com.lemon.handzb.view.dialog.superdialog.DialogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingTest {
    /**
     * The plain Application in the config keeps AppApplication's start-up work from running; only
     * inflation is needed here.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void mapperBindsEveryLayoutFamily() {
        // The mapper's id-to-name lookup is expected to map id 0 to "_all".
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));

        ActivityWelcomeBinding activity = DataBindingUtil.inflate(inflater, R.layout.activity_welcome, null, false);
        assertTrue(activity.viewPager instanceof ViewPager);

        FragmentBaseBinding fragment = DataBindingUtil.inflate(inflater, R.layout.fragment_base, null, false);
        // The toolbar comes from an included layout, so its field is itself a binding whose views
        // are reached through it.
        assertTrue(fragment.toolbarLayout instanceof ToolbarLayoutBinding);
        // setVariable returns true only when this binding declares a variable with that id, so a
        // wrong id fails here rather than silently binding nothing.
        assertTrue(fragment.setVariable(70, "Tasks"));
        // executePendingBindings applies the variable at once, so the text can be read without
        // running the looper.
        fragment.executePendingBindings();
        assertEquals("Tasks", fragment.toolbarLayout.subtitleView.getText().toString());

        HpTaskItemBinding item = DataBindingUtil.inflate(inflater, R.layout.item_layout_hptask, null, false);
        assertTrue(item.iconView instanceof ImageView);
        assertTrue(item.setVariable(4, "Title"));
        item.executePendingBindings();
        assertEquals("Title", item.titleView.getText().toString());

        DialogSuperLayoutBinding dialog = DataBindingUtil.inflate(inflater, R.layout.dialog_super_layout, null, false);
        DialogModel model = new DialogModel();
        model.setCaption("OK");
        model.setDetail("Cancel");
        // The model's caption and detail are expected to land on the confirm and cancel buttons
        // respectively.
        assertTrue(dialog.setVariable(38, model));
        dialog.executePendingBindings();
        assertTrue(dialog.errorIcon instanceof ImageView);
        assertEquals("OK", dialog.confirmButton.getText().toString());
        assertEquals("Cancel", dialog.cancelButton.getText().toString());
    }
}
