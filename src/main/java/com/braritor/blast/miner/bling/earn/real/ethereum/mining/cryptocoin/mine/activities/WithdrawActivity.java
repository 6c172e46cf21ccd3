/*
 * Hosts the wallet screen. onCreate sets up a toolbar with a back button and a history button that
 * opens WithdrawHistoryActivity, then places a new WithdrawFragment into flContainer. The withdraw
 * content itself lives in the fragment; this activity supplies only the frame and the navigation.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment.WithdrawFragment;

public class WithdrawActivity extends BaseActivity {

    public Activity hostActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        hostActivity = this;
        Utils.setStatusBarGradientActivity(this);

        setUpToolbar();

        loadWithdrawFragment();
    }

    public final void setUpToolbar() {
        TextView tvToolbarTitle = findViewById(R.id.tvTitleCommon);
        // The title is made visible before its text is set to the wallet label.
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(hostActivity.getResources().getString(R.string.wallet));

        ImageView ivBack = findViewById(R.id.ivBackCommon);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The history button is shown and wired here; tapping it opens the withdraw history screen
        // on top of this one.
        TextView btnHistory = findViewById(R.id.btnHistory);
        btnHistory.setVisibility(View.VISIBLE);
        btnHistory.setOnClickListener(v -> openWithdrawHistory(v));
    }

    private void openWithdrawHistory(View view) {
        Intent intent = new Intent(hostActivity, WithdrawHistoryActivity.class);
        startActivity(intent);
    }

    /**
     * A new fragment is created on each onCreate call, and replace swaps out whatever fragment
     * flContainer already holds.
     */
    public final void loadWithdrawFragment() {
        WithdrawFragment fragment = new WithdrawFragment();
        loadFragment(fragment);
    }

    public void loadFragment(Fragment fragment) {
        // A null fragment is ignored. commit schedules the transaction, so the fragment is
        // attached asynchronously rather than before this method returns.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContainer, fragment)
                    .commit();
        }
    }
}
