/*
 * Shows a success message without the app bar. The wording depends on a message type passed in the
 * arguments, and pressing the button closes the host activity. onCreate reads the type, and
 * initView uses it to pick the main text and decide whether the sub-message shows.
 */
package com.bellarix.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bellarix.app.R;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.view.LayoutSuccessMessageView;

public class SuccessMessageFragment extends BaseFragment {

    public static final String ARP_MSG_TYPE = "msgType";
    public static final int MSG_TYPE_1 = 1;
    public static final int MSG_TYPE_2 = 2;

    @Bind(R.id.successMessage)
    TextView successMessage;
    @Bind(R.id.successSubMessage)
    TextView successSubMessage;

    private int msgType;

    public static SuccessMessageFragment newInstance(int msgType) {
        SuccessMessageFragment fragment = new SuccessMessageFragment();
        Bundle args = new Bundle();
        args.putInt(ARP_MSG_TYPE, msgType);
        fragment.setArguments(args);
        return fragment;
    }

    public SuccessMessageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, and 0 matches neither case in initView.
            msgType = getArguments().getInt(ARP_MSG_TYPE);
        }
    }

    @Override
    protected View getLayoutView() {
        return LayoutSuccessMessageView.buildView(getActivity());
    }

    @Override
    public void initView(View view) {
        ((SimpleBackActivity) getActivity()).hideAppBar();

        // Type 1 shows the reward text with the sub-message. Type 2 shows the exchange text and
        // removes the sub-message from the layout. Any other value leaves both views as the layout
        // built them.
        switch (msgType){
            case MSG_TYPE_1:
                successMessage.setText(R.string.successMessageGetReward);
                successSubMessage.setVisibility(View.VISIBLE);
                break;
            case MSG_TYPE_2:
                successMessage.setText(R.string.successMessageExchange);
                successSubMessage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initData() {


    }


    @OnClick(R.id.successMessageBtn)
    public void onClick() {
        // This finishes the whole host activity rather than just removing this fragment.
        getActivity().finish();
    }
}
