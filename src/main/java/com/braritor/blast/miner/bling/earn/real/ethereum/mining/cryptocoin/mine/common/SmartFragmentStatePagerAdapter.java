package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Keeps the live fragment at each position so callers can reach fragments the pager has created.
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    //Sparse array to keep track of registered Fragments in memory
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    //Register the fragment when the item is instantiated
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Stored only after super has created or restored the fragment.
        fragments.put(position, fragment);
        return (fragment);
    }

    //Unregister Item when destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before super destroys it, so the array holds only live fragments.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    //Returns the fragment for a specific position
    public Fragment getRegisteredFragment(int position) {
        // Returns null when the position is not currently instantiated.
        return fragments.get(position);
    }

}
