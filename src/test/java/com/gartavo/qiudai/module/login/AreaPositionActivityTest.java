/*
 * Builds AreaPositionActivity directly with Robolectric and reads the single row of its
 * rv_contacts list. It checks the index header and its visibility, the area name and the dialling
 * code. This test starts no BackendServer.
 */
package com.gartavo.qiudai.module.login;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The area code list, which nothing opens: its entry under its index.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaPositionActivityTest {

    // Proves the list shows mainland China's +86 under its index header.
    @Test
    public void listsMainlandChina() {
        Activity areas = Robolectric.buildActivity(AreaPositionActivity.class).setup().get();
        RecyclerView list = areas.findViewById(R.id.rv_contacts);
        // Rows are counted as attached child views, not adapter items, so exactly one row must be
        // laid out before it is read.
        TestApp.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("热门", ((TextView) row.findViewById(R.id.tv_index)).getText().toString());
        // The header must be VISIBLE as well as filled, since a hidden index view would still hold
        // its text.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_index).getVisibility());
        assertEquals("中国大陆", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+86", ((TextView) row.findViewById(R.id.tv_code)).getText().toString());
    }
}
