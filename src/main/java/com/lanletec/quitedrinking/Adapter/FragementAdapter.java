/*
 * Keeps fragments and their tab titles in two parallel lists that addFragment fills in step, so
 * index i of each belongs to page i; the pager reads the page count, pages and titles from them by
 * position.
 */
package com.lanletec.quitedrinking.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over the main screen's tabs; pages keep the order in which addFragment was called.
 */
public class FragementAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public FragementAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    /**
     * Returns the backing list itself, not a copy, so adding or removing through it leaves
     * titleList out of step.
     */
    public List<Fragment> getList() {
        return fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
