/*
 * Shows the outcome of a submitted game passed in through the arguments. initView hides the app
 * bar, then picks the message and whether the reward button is visible from getGameResult, where 0
 * and 1 are the handled cases. Clicking gameResultBtn on a result of 1 first marks the temporarily
 * held login user as having a reward and saves it. It then closes this screen and opens
 * MainActivity. gameResultMyBtn opens the reward page when the user has authority for it.
 */
package com.bellarix.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.GameSubmitResultItem;
import com.bellarix.app.bean.LoginResultItem;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutGameResultView;

public class GameResultFragment extends BaseFragment {
    /**
     * Arguments key holding the serializable game result.
     */
    public static final String ARP_GAME_RESULT = "gameResult";
    private GameSubmitResultItem gameResult;

    @Bind(R.id.gameResultIcon)
    ImageView gameResultIcon;
    @Bind(R.id.gameResultMessage)
    TextView gameResultMessage;
    @Bind(R.id.gameResultMyBtn)
    Button gameResultMyBtn;

    public static GameResultFragment newInstance(GameSubmitResultItem gameResult) {
        GameResultFragment fragment = new GameResultFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARP_GAME_RESULT, gameResult);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // gameResult stays null without arguments, and initView and onClick dereference it, so
            // the fragment must be created through newInstance.
            gameResult = (GameSubmitResultItem) getArguments().getSerializable(ARP_GAME_RESULT);
        }
    }

    @Override
    protected View getLayoutView() {
        return LayoutGameResultView.buildView(getActivity());
    }

    @Override
    public void initView(View view) {
        ((SimpleBackActivity)getActivity()).hideAppBar();

        // The host must be a SimpleBackActivity. Results other than 0 or 1 leave the message and
        // button as the layout built them.
        switch (gameResult.getGameResult()){
            case 0:
                gameResultMessage.setText(R.string.gameResultFMsg);
                gameResultMyBtn.setVisibility(View.GONE);
                break;
            case 1:
                gameResultMessage.setText(R.string.gameResultMsg);
                gameResultMyBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.gameResultBtn,R.id.gameResultMyBtn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.gameResultBtn:

                // Only a result of 1 sets the reward flag on the stored user.
                if (gameResult.getGameResult() == 1){
                    LoginResultItem userInfo = CommAppContext.getLoginItemTemp();
                    userInfo.setHasRewardFlg(true);
                    CommAppContext.getInstance().saveUserInfo(userInfo);
                }

                // finish() only schedules closing, so getActivity() is still usable to start
                // MainActivity right after.
                getActivity().finish();
                MainActivity.actionStart(getActivity(), 0);
                break;
            case R.id.gameResultMyBtn:
                // Without authority no page opens and the activity stays, but moveWithNoAnimation
                // runs in both cases.
                if (ViewUtils.hasAuthority(mContent, SimpleBackPage.MY_REWARD)) {
                    Intent myRewardIntent = new Intent(getActivity(), SimpleBackActivity.class);
                    myRewardIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MY_REWARD.getValue());
                    startActivity(myRewardIntent);
                    getActivity().finish();
                }
                CommAppContext.moveWithNoAnimation(getActivity());
                break;
        }
    }
}
