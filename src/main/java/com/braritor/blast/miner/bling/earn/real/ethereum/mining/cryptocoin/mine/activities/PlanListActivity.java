/*
 * Hosts PlanListFragment inside a simple toolbar screen. onCreate sets the layout and status bar,
 * then configures the shared toolbar: it shows the upgrade-plan title, hides the history button
 * and makes the back icon finish the activity. It then puts the fragment into the container.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment.PlanListFragment;

public class PlanListActivity extends AppCompatActivity {

    public Activity currentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list);
        currentActivity = this;
        Utils.setStatusBarGradientActivity(this);

        initToolbar();
        loadFragment(new PlanListFragment());
    }

    public final void initToolbar() {
        ImageView ivBackCommon = findViewById(R.id.ivBackCommon);
        TextView tvTitleCommon = findViewById(R.id.tvTitleCommon);
        TextView btnHistory = findViewById(R.id.btnHistory);
        tvTitleCommon.setVisibility(View.VISIBLE);
        // The layout includes a history button, but it is hidden on this screen.
        btnHistory.setVisibility(View.GONE);

        ivBackCommon.setImageResource(R.drawable.ic_back);
        tvTitleCommon.setText(getResources().getString(R.string.upgrade_plan));
        // Back closes the screen with finish(), so the fragment goes away with the activity.
        ivBackCommon.setOnClickListener(v -> closeScreen(v));
    }

    public void loadFragment(Fragment fragment) {
        // A null fragment is ignored. The replace is not added to the back stack, so the system
        // back action leaves the activity instead of removing the fragment.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContainer, fragment)
                    .commit();
        }
    }

    private void closeScreen(View v) {
        finish();
    }
}
