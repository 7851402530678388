/*
 * Supplies the home pager's fragments by position, building a new fragment each time the pager
 * asks for a page. The page count comes from the caller, which in HomeActivity passes the tab
 * count of 4, so positions 4 to 6 have fragments but lie outside that count.
 */
package com.pelbelia.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelbelia.home.anatomy.AnatomySystemsFragment;
import com.pelbelia.home.bookmarks.BookmarksFragment;
import com.pelbelia.home.congenitaldisorders.CongenitalDisordersFragment;
import com.pelbelia.home.diagnosis.DiagnosisFragment;
import com.pelbelia.home.dxstudies.DxStudiesFragment;
import com.pelbelia.home.examstests.ExamsTestsSignsFragment;
import com.pelbelia.home.model.MenuItem;
import com.pelbelia.home.tumors.TumorsFragment;

import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Number of pages reported to the pager; getItem covers positions 0 to 6 and returns null past
     * that.
     */
    int pageCount;


    public HomePagerAdapter(FragmentManager fm, int pageCount , List<MenuItem> menuItems) {
        super(fm);
        this.pageCount = pageCount;

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only for a page it does not hold and may destroy
        // and recreate pages, so each call returns a fresh fragment and no state is kept here.
        switch (position) {

            case 0:
                return new DiagnosisFragment();

            case 1:
                return new ExamsTestsSignsFragment();

            case 2:
                return new DxStudiesFragment();

            case 3:
                return new BookmarksFragment();

            case 4:
                return new AnatomySystemsFragment();

            case 5:
                return new TumorsFragment();

            case 6:
                return new CongenitalDisordersFragment();
            default:
                return null;
        }
    }

}
