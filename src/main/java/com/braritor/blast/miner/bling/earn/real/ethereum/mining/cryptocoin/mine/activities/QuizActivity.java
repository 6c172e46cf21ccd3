/*
 * Runs a paged multiple-choice quiz. On creation it loads the user's question list from the
 * server, fills the shared questions list and builds a ViewPager whose adapter creates one
 * VPDynamicQuizFragment per question. Fragments report answers through onSelectOption, which
 * records the choice on the question and moves to the next page. On the last page the Submit
 * button counts the answers that match the correct answer and posts that count to the server. A
 * success response stores the returned quiz details and balance and opens SpinWinActivity, with
 * this activity registered as its back listener; a small native ad is shown and refreshed on every
 * start.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bellenor.adsdemo.AllNativeAdsFirstLoadDisplayAds;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.AdsIdOnDeviceStore;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SmartFragmentStatePagerAdapter;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment.VPDynamicQuizFragment;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CommonResponseModel;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.AdvertiseDataModelClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.GetDataService;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi.RetrofitClientInstance;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.database.annotations.NotNull;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives answer selections from quiz fragments through OnFragmentCommunicationListener, and
 * receives the back signal from SpinWinActivity through onBackData.
 */
public class QuizActivity extends BaseActivity implements VPDynamicQuizFragment.OnFragmentCommunicationListener, SpinWinActivity.onBackData {
    /**
     * Set to this in onCreate and used as the Context for every dialog, string lookup, ad call and
     * API client below.
     */
    public Activity activity = null;

    public ViewPager quizPager;
    /**
     * Holds the native ad container and placeholder; its visibility is switched against
     * bannerAdText by the ad callbacks, so only one of the two shows at a time.
     */
    public View mainSelectionView;

    public NativeAdLayout nativeAdContainer;
    public FrameLayout adPlaceholder;

    public TextView bannerAdText;
    public TextView questionNumberText;
    public Button submitOrNextButton;

    /**
     * Stays null until the question list arrives, which is why onSelectOption checks it before
     * notifying.
     */
    public MyPagerAdapter pagerAdapter = null;

    /**
     * Shared by the pager, the adapter and the fragments: each answer is written into its element,
     * and the final score is computed by walking this list.
     */
    public ArrayList<AllDetailsObjectModel> questions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar and bindViews, since both look views up by
        // id.
        setContentView(R.layout.activity_quiz);
        activity = this;
        Utils.setStatusBarGradientActivity(this);

        setupToolbar();
        bindViews();
        bindClickListeners();

        // Questions are requested only when a network check passes; otherwise the pager never
        // receives an adapter and the navigation buttons stay hidden.
        if (Utils.isNetworkAvailable(activity, true, false)) {
            fetchQuestions();
        }
    }

    /**
     * Asks the ad library to render the native ad for the given slot into nativeAdContainer and
     * adPlaceholder; nothing happens unless the stored ad config has both an account type and an
     * id.
     */
    public final void displayNativeAd(int position, String insideType) {
        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetNativeAds(position);
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNativAdsDisplayThisAds(activity, advertiseDataModelClass.getAccountType(), position, new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallFail(String msg) {
                    // On failure or close the ad area collapses and the text banner shows in its
                    // place.
                    mainSelectionView.setVisibility(View.GONE);
                    bannerAdText.setVisibility(View.VISIBLE);
                    Logger.e("Display Nativ Ads==>", "" + msg);
                }

                @Override
                public void callbackCallClose() {
                    mainSelectionView.setVisibility(View.GONE);
                    bannerAdText.setVisibility(View.VISIBLE);
                    Logger.e("Resmeg ==>", "Close fb Yes");
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Display Nativ Ads==>", "" + msg);
                    // Only a successful render makes the ad area visible and hides the text
                    // banner.
                    mainSelectionView.setVisibility(View.VISIBLE);
                    bannerAdText.setVisibility(View.GONE);
                }
            }, nativeAdContainer, adPlaceholder, insideType);
        }
    }

    /**
     * Requests a fresh native ad for the slot using the stored account type and id, and shows it
     * through displayNativeAd only after the load succeeds.
     */
    public final void loadNativeAd(int position, String insideType) {
        AdvertiseDataModelClass advertiseDataModelClass = AdsIdOnDeviceStore.GetNativeAds(position);
        if (advertiseDataModelClass.getAccountType() != null && advertiseDataModelClass.getId() != null) {
            AllNativeAdsFirstLoadDisplayAds.getInstance().AllNatviAdsLodRequest(activity, advertiseDataModelClass.getAccountType(), advertiseDataModelClass.getId(), new AllNativeAdsFirstLoadDisplayAds.MyCallback() {
                @Override
                public void callbackCallFail(String msg) {
                    Logger.e("Ads Exit Dlg==>", "" + msg);
                }

                @Override
                public void callbackCallSuccess(String msg) {
                    Logger.e("Ads Exit Dlg==>", "" + msg);
                    // Always displays with Constants.PredChampInsideType rather than the
                    // insideType argument.
                    displayNativeAd(position, Constants.PredChampInsideType);
                }

                @Override
                public void callbackCallClose() {
                    Logger.e(" Ads Exit Dlg ==>", "Close fb Yes");
                }
            }, position, adPlaceholder, insideType);
        }
    }

    /**
     * Runs only from the Submit click, after the button has been disabled. It counts how many
     * questions have a non-empty selected option equal to the correct answer, ignoring case;
     * unanswered questions count as wrong. For example, 5 questions with 3 matching answers and 1
     * unanswered send "3".
     */
    public final void calculateAndSubmitScore() {
        if (questions != null && questions.size() > 0) {
            int totalCorrectAnswer = 0;
            for (int i = 0; i < questions.size(); i++) {
                if (!Utils.isValidationEmpty(questions.get(i).getSelectedOption())) {
                    if (questions.get(i).getSelectedOption().equalsIgnoreCase(questions.get(i).getCorrectAnswer()))
                        totalCorrectAnswer++;
                }
            }
            // The count is sent as a string. If there is no network, or the list is empty, the
            // button is re-enabled here so the user can try again.
            if (Utils.isNetworkAvailable(activity, true, false))
                updateQuizPoints("" + totalCorrectAnswer);
            else {
                submitOrNextButton.setEnabled(true);
                submitOrNextButton.setClickable(true);
            }
        } else {
            submitOrNextButton.setEnabled(true);
            submitOrNextButton.setClickable(true);
        }
    }

    //region Inner functions

    public final void setupToolbar() {
        TextView title = findViewById(R.id.tvTitleCommon);
        title.setText(activity.getResources().getString(R.string.quiz));

        // The toolbar back icon takes the same path as the system back button, ending with
        // RESULT_CANCELED.
        findViewById(R.id.ivBackCommon).setOnClickListener(this::onBackIconClick);
    }

    public final void bindViews() {
        mainSelectionView = findViewById(R.id.llMainSelection);
        bannerAdText = findViewById(R.id.tvNativeBannerAd);
        nativeAdContainer = mainSelectionView.findViewById(R.id.native_ad_container);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder);

        // Both navigation buttons start hidden and become visible only once questions load in
        // fetchQuestions.
        findViewById(R.id.btnSubmitORNext).setVisibility(View.INVISIBLE);
        findViewById(R.id.btnPrevious).setVisibility(View.INVISIBLE);

        submitOrNextButton = findViewById(R.id.btnSubmitORNext);
        questionNumberText = findViewById(R.id.tvQuestionNumber);
        quizPager = findViewById(R.id.vpPager);

        // Recomputes the counter and the button state on every page change, because the same Next
        // button becomes Submit on the last page.
        quizPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Builds the counter in two steps: the format string receives only the one-based
                // page number, then "/total" is appended. For example, index 2 of 5 shows the
                // formatted "3" followed by "/5".
                String numberStr = String.format(activity.getString(R.string.question_colon_space), (position + 1) + "");
                questionNumberText.setText(numberStr + "/" + questions.size());
                findViewById(R.id.btnSubmitORNext).setVisibility(View.INVISIBLE);
                findViewById(R.id.btnPrevious).setVisibility(View.INVISIBLE);
                // The last-page check comes before the first-page check, so with a single question
                // page 0 gets Submit together with a visible Previous button.
                if (position == (questions.size() - 1)) {
                    findViewById(R.id.btnSubmitORNext).setVisibility(View.VISIBLE);
                    findViewById(R.id.btnPrevious).setVisibility(View.VISIBLE);
                    submitOrNextButton.setText(activity.getString(R.string.submit));
                } else if (position == 0) {
                    findViewById(R.id.btnSubmitORNext).setVisibility(View.VISIBLE);
                    findViewById(R.id.btnPrevious).setVisibility(View.INVISIBLE);
                    submitOrNextButton.setText(activity.getString(R.string.next));
                } else {
                    findViewById(R.id.btnSubmitORNext).setVisibility(View.VISIBLE);
                    findViewById(R.id.btnPrevious).setVisibility(View.VISIBLE);
                    submitOrNextButton.setText(activity.getString(R.string.next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public final void bindClickListeners() {
        findViewById(R.id.btnSubmitORNext).setOnClickListener(this::onSubmitOrNextClick);
        findViewById(R.id.btnPrevious).setOnClickListener(this::onPreviousClick);

    }

    //endregion

    //region Click Handlers
    private void onBackIconClick(View v) {
        // onBackPressed sets RESULT_CANCELED and finishes, so leaving by the icon never reports a
        // completed quiz.
        onBackPressed();
    }

    private void onSubmitOrNextClick(View v) {
        // On the last page this acts as Submit. The button is disabled before scoring so repeated
        // taps cannot start a second submission while the request is in flight.
        if (quizPager.getCurrentItem() == (questions.size() - 1)) {
            submitOrNextButton.setEnabled(false);
            submitOrNextButton.setClickable(false);
            calculateAndSubmitScore();

        } else if (quizPager.getCurrentItem() + 1 <= questions.size()) {
            quizPager.setCurrentItem(quizPager.getCurrentItem() + 1);
        }
    }

    private void onPreviousClick(View v) {
        // Does nothing on the first page.
        if (quizPager.getCurrentItem() != 0) {
            quizPager.setCurrentItem(quizPager.getCurrentItem() - 1);
        }
    }

    //endregion


    //region Overriden Methods
    @Override
    public void onBackClick() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyBoard(activity.getCurrentFocus(), activity);
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
        // Applies the slide-out animation after finish so the exit animates instead of using the
        // default transition.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start first tries to show an ad for the small native slot, then requests a new one,
        // whose success shows it again.
        displayNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
        loadNativeAd(Constants.SmallNative, Constants.PredChampInsideType);
    }

    @Override
    public void onSelectOption(int position, AllDetailsObjectModel allDetailsObjectModel, String selectedOption, int selectedPosition) {
        allDetailsObjectModel.setSelectedOption(selectedOption);
        allDetailsObjectModel.setSelectedOptionPosition(selectedPosition + "");
        questions.set(position, allDetailsObjectModel);

        Logger.e("22/03 onSelectOption allDetailsObjectModel-==--=->", new Gson().toJson(questions.get(position)));

        // Because getItemPosition returns POSITION_NONE, this notification makes the pager rebuild
        // its fragments so they read the updated answers.
        if (pagerAdapter != null)
            pagerAdapter.notifyDataSetChanged();

        // Moves on automatically after each answer, so the user does not need to press Next.
        if (quizPager.getCurrentItem() + 1 <= questions.size()) {
            quizPager.setCurrentItem(quizPager.getCurrentItem() + 1);
        }
    }

    //endregion

    public final void fetchQuestions() {
        // The progress dialog is hidden first in both callbacks, before any branch runs.
        showProgressDialog(this.activity, getResources().getString(R.string.loading));
        // Authenticates with the stored login token and asks for the questions of the logged-in
        // user id.
        GetDataService apiService = RetrofitClientInstance.UserApiClient(this.activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = apiService.questionList(SharedPreferences.getLoginObject().getUserId());
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NotNull Call<CommonResponseModel> call, @NotNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    // Response code 1 carries the questions, 7 triggers the update dialog and 8
                    // triggers logout; any other code shows the server message in an alert that
                    // finishes the activity.
                    if (response.body().getResponseCode() == 1) {
                        if (response.body().getResult().getData() != null && response.body().getResult().getData().size() > 0) {
                            // Clears before adding so a repeated load does not append duplicate
                            // questions.
                            questions.clear();
                            questions.addAll(response.body().getResult().getData());
                            findViewById(R.id.btnSubmitORNext).setVisibility(View.VISIBLE);
                            findViewById(R.id.btnPrevious).setVisibility(View.INVISIBLE);
                            submitOrNextButton.setText(activity.getString(R.string.next));
                            // Sets the first-page state directly, since the page-change listener
                            // handles only later moves. Here the format receives "1/total" as a
                            // single argument, for example "1/5".
                            questionNumberText.setText(String.format(activity.getString(R.string.question_colon_space), "1/" + questions.size()));
                            // The adapter is created only after the list is filled, because it
                            // fixes its page count from questions.size() at construction.
                            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                            quizPager.setAdapter(pagerAdapter);
                            quizPager.setOffscreenPageLimit(0);
                        } else {
                            // An empty or missing question list shows an alert that finishes the
                            // activity.
                            Utils.showAlertWithFinish(activity, activity.getString(R.string.app_name), activity.getString(R.string.alert_quiz_competition_finish), true);
                        }
                    } else if (response.body().getResponseCode() == 7) {
                        // Codes 7 and 8 both save the is_no_thanks flag and, when the server sends
                        // a non-empty Android version, store it as the current live version code
                        // before showing their dialog.
                        SharedPreferences.setStringName("is_no_thanks", response.body().getResult().getIsNoThanks());
                        if (!Utils.isEmpty(response.body().getResult().getAndroidVersion()))
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(response.body().getResult().getAndroidVersion());
                        BaseActivity.ApplicationUpdateAvailableDialog(activity, response.body().getResponseMessage());
                    } else if (response.body().getResponseCode() == 8) {
                        SharedPreferences.setStringName("is_no_thanks", response.body().getResult().getIsNoThanks());
                        if (!Utils.isEmpty(response.body().getResult().getAndroidVersion()))
                            Constants.CurrentLiveApiVersionCode = Integer.parseInt(response.body().getResult().getAndroidVersion());
                        // Logout runs only while the activity is still alive, since the response
                        // can arrive after the user has left.
                        if (activity != null && !activity.isFinishing()) {
                            BaseActivity.LogOutAPI(activity, response.body().getResponseMessage());
                        }
                    } else {
                        Utils.showAlertWithFinish(activity, activity.getResources().getString(R.string.app_name), response.body().getResponseMessage(), true);
                    }
                } else {
                    // An HTTP error or a transport failure both end in the same generic alert that
                    // finishes the activity.
                    Utils.showAlertWithFinish(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong), true);
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonResponseModel> call, @NotNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Utils.showAlertWithFinish(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong), true);
            }
        });

    }

    //region Pager adapter
    public class MyPagerAdapter extends SmartFragmentStatePagerAdapter {
        /**
         * Captured once when the adapter is built, so later changes to the size of questions do
         * not change the page count.
         */
        public int pageCount = questions.size();

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return pageCount;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Each fragment receives its index, its own question and the whole list, and reports
            // answers back through onSelectOption.
            return VPDynamicQuizFragment.newInstance(position, questions.get(position), questions);
        }

        // Returns the page title
        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marking every item as no longer present forces all pages to be recreated on
            // notifyDataSetChanged, so answers recorded in questions reach the fragments.
            return POSITION_NONE;
        }

    }//MyPagerAdapter
    //endregion


    public final void updateQuizPoints(String totalCorretAnswers) {
        showProgressDialog(activity, "Collecting your rewards...");
        GetDataService apiService = RetrofitClientInstance.UserApiClient(activity, SharedPreferences.getStringName("token_login")).create(GetDataService.class);
        Call<CommonResponseModel> call = apiService.updateQuizPoint(SharedPreferences.getLoginObject().getUserId(), totalCorretAnswers);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Response<CommonResponseModel> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    CommonResponseModel model = response.body();
                    if (model != null) {
                        if (model.getResponseCode() == 1) {
                            // SpinWinActivity opens only when quiz data is returned. That data is
                            // saved first, including its last quiz date under QUIZ_TIMER, and this
                            // activity is registered as the listener before the screen starts.
                            if (model.getResult().getGetQuizDataObject() != null) {
                                SharedPreferences.setQuizObjectDetails(model.getResult().getGetQuizDataObject());
                                SharedPreferences.setStringName(SharedPreferences.QUIZ_TIMER, model.getResult().getGetQuizDataObject().getLastQuizDate());
                                SpinWinActivity.setListener(QuizActivity.this);
                                // Passes the won points as a string extra named collectAmount,
                                // with type set to Constants.quiz.
                                startActivity(new Intent(activity, SpinWinActivity.class).putExtra("collectAmount", String.valueOf(model.getResult().getGetQuizDataObject().getWonPoint())).putExtra("type", Constants.quiz));
                            }
                            // The total amount is stored as the current balance after any commas
                            // are removed, so "1,250.50" is saved as 1250.5.
                            SharedPreferences.seFloatName("KEY_CURRENT_BALANCE", Float.parseFloat(Utils.removeCommaFromAmount(model.getResult().getTotalAmount())));
                            // The button is re-enabled on success as well, so the quiz can be
                            // submitted again if the user returns here.
                            submitOrNextButton.setEnabled(true);
                            submitOrNextButton.setClickable(true);

                        } else if (model.getResponseCode() == 7) {
                            submitOrNextButton.setEnabled(true);
                            submitOrNextButton.setClickable(true);
                            SharedPreferences.setStringName("is_no_thanks", model.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(model.getResult().getAndroidVersion()))
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(model.getResult().getAndroidVersion());
                            // The update and logout codes follow the same steps as in
                            // fetchQuestions, but re-enable the button first.
                            BaseActivity.ApplicationUpdateAvailableDialog(activity, model.getResponseMessage());
                        } else if (model.getResponseCode() == 8) {
                            submitOrNextButton.setEnabled(true);
                            submitOrNextButton.setClickable(true);
                            SharedPreferences.setStringName("is_no_thanks", model.getResult().getIsNoThanks());
                            if (!Utils.isEmpty(model.getResult().getAndroidVersion()))
                                Constants.CurrentLiveApiVersionCode = Integer.parseInt(model.getResult().getAndroidVersion());
                            if (activity != null && !activity.isFinishing()) {
                                BaseActivity.LogOutAPI(activity, model.getResponseMessage());
                            }
                        } else {
                            submitOrNextButton.setEnabled(true);
                            submitOrNextButton.setClickable(true);
                            // Unlike fetchQuestions, errors here use showAlert, which does not
                            // finish the activity, so the user keeps their answers and can
                            // resubmit.
                            Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), model.getResponseMessage());
                        }
                    }
                } else {
                    submitOrNextButton.setEnabled(true);
                    submitOrNextButton.setClickable(true);
                    Utils.showAlert(activity, getString(R.string.app_name), getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Call<CommonResponseModel> call, @NonNull @NotNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                // A transport failure re-enables Submit and shows the generic error alert.
                submitOrNextButton.setEnabled(true);
                submitOrNextButton.setClickable(true);
                Utils.showAlert(activity, activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.something_went_wrong));
            }
        });
    }

}
