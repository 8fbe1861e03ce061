package com.lemon.handzb.widget;

import android.app.Application;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpacingDecorationTest {

    private static RecyclerView layOut(RecyclerView.LayoutManager manager, int count) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 2000);
        return list;
    }

    private static Rect offsets(RecyclerView.ItemDecoration decoration, RecyclerView list, int position) {
        Rect rect = new Rect();
        decoration.getItemOffsets(rect, list.getChildAt(position), list, new RecyclerView.State());
        return rect;
    }

    @Test
    public void gridColumnsShareTheGapsAndRowsAreSpacedBelowTheFirst() {
        RecyclerView list = layOut(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3), 6);
        GridSpacingDecoration decoration = new GridSpacingDecoration(9, 3);
        assertEquals(new Rect(0, 0, 6, 0), offsets(decoration, list, 0));
        assertEquals(new Rect(3, 0, 3, 0), offsets(decoration, list, 1));
        assertEquals(new Rect(6, 0, 0, 0), offsets(decoration, list, 2));
        assertEquals(new Rect(0, 9, 6, 0), offsets(decoration, list, 3));
    }

    @Test
    public void listRowsGetEqualVerticalGaps() {
        RecyclerView list = layOut(new LinearLayoutManager(RuntimeEnvironment.getApplication()), 3);
        SpacingDecoration decoration = new SpacingDecoration(RuntimeEnvironment.getApplication(), 10);
        assertEquals(new Rect(0, 10, 0, 10), offsets(decoration, list, 0));
        assertEquals(new Rect(0, 0, 0, 10), offsets(decoration, list, 1));
    }
}
