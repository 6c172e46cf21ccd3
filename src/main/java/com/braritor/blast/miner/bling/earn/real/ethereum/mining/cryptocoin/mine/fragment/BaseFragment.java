/*
 * Passes the attaching context through ContextWrapper.wrap with an English Locale before
 * Fragment.onAttach, so fragments extending this class attach with that wrapped context.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.ContextWrapper;

import java.util.Locale;

public class BaseFragment extends Fragment {

    @Override
    public void onAttach(@NonNull Context context) {
        context = ContextWrapper.wrap(context, new Locale("en"));
        super.onAttach(context);
    }
}
