/*
 * Shows one page of a paged quiz: the question text plus a vertical list of answer options.
 * newInstance stores the page position and the full question list in the arguments. onCreate reads
 * them back, and onCreateView binds the views and shows the question found at that position.
 * onAttach requires the host activity to implement OnFragmentCommunicationListener. Option taps
 * from the adapter come back through onClick and are passed on to that listener until onDetach
 * clears it.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.adapters.QuestionOptionListAdapter;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public class VPDynamicQuizFragment extends BaseFragment implements QuestionOptionListAdapter.OnClickListener {

    private static final String ARG_POSITION = "position";
    private static final String ARG_QuestionListModel = "questionListModelArrayList";
    public int questionIndex;

    public Activity activity = null;
    public ArrayList<AllDetailsObjectModel> questionList = new ArrayList<>();
    public TextView questionView;
    public RecyclerView optionsRecyclerView;
    public View mainSelectionView;
    public FrameLayout adPlaceholder;

    public OnFragmentCommunicationListener listener;


    public VPDynamicQuizFragment() {
        // Required empty public constructor
    }

    /**
     * The question parameter is not put into the bundle. The page later reads its question from
     * allQuestionList at position, so that list must hold the question at that index.
     */
    public static VPDynamicQuizFragment newInstance(int position, AllDetailsObjectModel question, ArrayList<AllDetailsObjectModel> allQuestionList) {
        VPDynamicQuizFragment fragment = new VPDynamicQuizFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putSerializable(ARG_QuestionListModel, allQuestionList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when no position was stored. getArguments() is assumed non-null, which
        // holds when the fragment is made through newInstance.
        questionIndex = getArguments().getInt(ARG_POSITION, 0);
        questionList = (ArrayList<AllDetailsObjectModel>) getArguments().getSerializable(ARG_QuestionListModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vp_dynamic_quiz_question, container, false);
        activity = getActivity();

        bindViews(view);

        // A null entry, or a question id that Utils.isValidationEmptyWithZero treats as empty or
        // zero, leads to the error alert and not to an empty page.
        if(questionList.get(questionIndex) != null && !Utils.isValidationEmptyWithZero(questionList.get(questionIndex).getQuestionId())){
            showQuestion();
        } else {
            // The final true is passed to showAlertWithFinish along with the error text.
            Utils.showAlertWithFinish(activity, activity.getString(R.string.app_name),
                    activity.getString(R.string.something_went_wrong), true);
        }

        return view;
    }

    public final void bindViews(View view){
        LinearLayout bannerLayout = view.findViewById(R.id.llBanner50);
        mainSelectionView = view.findViewById(R.id.llMainSelection50);
        NativeAdLayout nativeAdContainer = mainSelectionView.findViewById(R.id.native_ad_container_50);
        adPlaceholder = mainSelectionView.findViewById(R.id.fl_adplaceholder_50);

        questionView = view.findViewById(R.id.tvQuestion);
        optionsRecyclerView = view.findViewById(R.id.rvOptions);

        // The vertical layout manager is set here, before showQuestion attaches the adapter.
        Utils.recyclerViewVerticalSet(activity, optionsRecyclerView);
    }

    public final void showQuestion(){

        questionView.setText(questionList.get(questionIndex).getQuestion());
        // The adapter gets the option list and the whole question object. This fragment registers
        // as its click listener right after it is attached.
        QuestionOptionListAdapter pAdapter = new QuestionOptionListAdapter(activity, questionList.get(questionIndex).getOptions(), questionList.get(questionIndex));
        optionsRecyclerView.setAdapter(pAdapter);
        pAdapter.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Implemented by the host activity, which receives the page index, the question, the chosen
     * option text and its position in the list.
     */
    public interface OnFragmentCommunicationListener {

        void onSelectOption(int questionIndex, AllDetailsObjectModel question, String optionText, int position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a host that does not implement the listener throws at once, so the failure
        // surfaces at attach time and not on the first tap.
        if (context instanceof OnFragmentCommunicationListener) {
            listener = (OnFragmentCommunicationListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentCommunicationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment keeps no reference to the activity; onClick checks for
        // null before using it.
        listener = null;
    }

    @Override
    public void onClick(int position, String optionName) {

        if (listener != null) {
            // Forwards the adapter's position and option name with this page's index and question,
            // read from the list at questionIndex.
            listener.onSelectOption(questionIndex, questionList.get(questionIndex), optionName, position);
        }
    }
}
