/*
 * Feedback screen: the layout holds an edit field, and initView puts a save button into the host
 * activity's header through a small inline Fragment. Clicking the button sends the trimmed text
 * through API.feedback with mHandler. mHandler keeps a wait dialog up for the request and closes
 * the activity on success. Empty or whitespace-only input sends nothing.
 */
package com.bellarix.app.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.view.LayoutHelpView;

import cz.msebera.android.httpclient.Header;

public class HelpFragment extends BaseFragment {
    @Bind(R.id.helpEdit)
    EditText helpEdit;

    /**
     * Handles the feedback request; failures are reported and the screen stays open with the text
     * intact.
     */
    protected ApiAsyncHttpResponseHandler<Object> mHandler = new ApiAsyncHttpResponseHandler<Object>(){

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }

        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog();
        }

        @Override
        public void onSuccessResponse(final Object object) {
            // A successful submission closes the whole host activity.
            getActivity().finish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            onFailure(getActivity(), error);
        }
    };

    /**
     * Takes no arguments; the screen needs no state beyond its layout.
     */
    public static HelpFragment newInstance() {
        HelpFragment fragment = new HelpFragment();
        return fragment;
    }

    @Override
    protected View getLayoutView() {
        return LayoutHelpView.buildView(getActivity());
    }

    @Override
    public void initView(View view) {
        initSaveBtn();
    }

    private void initSaveBtn() {
        // An anonymous Fragment serves as header content; its onCreateView builds the save button,
        // and the host must be a BaseActivity to accept it.
        Fragment fragment = new Fragment(){
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                Button saveBtn = new Button(getActivity());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
                // Places the button at the right of the header slot, vertically centred.
                lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                saveBtn.setBackgroundResource(R.color.transparent);
                saveBtn.setText(R.string.helpSaveAction);
                saveBtn.setTextColor(getActivity().getResources().getColor(R.color.default_title_indicator_text_color));
                saveBtn.setPadding(0,0,0,0);
                saveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // helpEdit is the outer fragment's bound field, read at click time so the
                        // latest text is sent.
                        String content = helpEdit.getText().toString().trim();

                        if(!TextUtils.isEmpty(content)){
                            API.feedback(content,mHandler);
                        }
                    }
                });

                return saveBtn;
            }
        };
        ((BaseActivity)getActivity()).setHeaderRightFragment(fragment);
    }

    @Override
    public void initData() {

    }
}
