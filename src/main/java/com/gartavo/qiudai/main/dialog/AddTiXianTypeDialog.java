/*
 * Shows a bottom sheet for adding a cash type, with two AddCashTypeFragment pages in one
 * container: index 0 goes with the btnAliPay button and index 1 with btnBankCard. bindView binds
 * the views and then runs init, which sizes the sheet, creates both pages, adds them and shows
 * page 1 first. A click on either button swaps which page is visible and which button is marked
 * selected. Each page reports a save through success, which closes the sheet and then tells any
 * listener set with setAddDataSuccessListener.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.DensityUtils;
import com.gartavo.qiudai.main.fragment.AddCashTypeFragment;
import com.gartavo.qiudai.main.helper.AddDataSuccessInterface;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import me.shaohui.bottomdialog.BottomDialog;

public class AddTiXianTypeDialog extends BottomDialog implements View.OnClickListener , AddDataSuccessInterface {


    @BindView(R.id.btnAliPay)
    Button mAliPay;
    @BindView(R.id.btnBankCard)
    Button mCardPay;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.close)
    ImageView mClose;
    /**
     * Two fixed slots; onClick relies on the index pairing and hides every non-null slot other
     * than the chosen one.
     */
    private AddCashTypeFragment[] mFragments= new AddCashTypeFragment[2];

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_tixian_type;
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this,v);
        init();
    }

    private AddDataSuccessInterface mListener;

    /**
     * Optional; success checks for null, so with no listener a save only closes the sheet.
     */
    public void setAddDataSuccessListener(AddDataSuccessInterface listener) {
        mListener = listener;
    }

    private void init() {
        // Height is screen height minus status bar minus 40 dp, so the sheet stops short of the
        // top; e.g. a 1920 px screen, a 60 px status bar and 40 dp = 120 px at density 3 give 1740
        // px.
        setHeight(DensityUtils.getScreenH(getActivity()) - QMUIStatusBarHelper.getStatusbarHeight(getContext())- DensityUtils.dip2px(getContext(),40.0F));
        mAliPay.setOnClickListener(this);
        mCardPay.setOnClickListener(this);

        // Starts on the bank card button to match the transaction below, which shows mFragments[1]
        // and hides mFragments[0].
        mCardPay.setSelected(true);

        mFragments[0] = AddCashTypeFragment.newInstance(0);
        mFragments[1] = AddCashTypeFragment.newInstance(1);




        // The dialog is the callback for both pages, so a save in either one reaches success.
        mFragments[0].setAddDataSuccessListener(this);
        mFragments[1].setAddDataSuccessListener(this);

        // commitAllowingStateLoss lets the commit run even after state has been saved, but then
        // this transaction is not restored with that state.
        getChildFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .add(R.id.container, mFragments[0])
                .add(R.id.container, mFragments[1])
                .hide(mFragments[0])
                .show(mFragments[1])
                .commitAllowingStateLoss();


        mAliPay.setSelected(false);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        AddCashTypeFragment selectFragment = null;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        switch (v.getId()) {
            case R.id.btnAliPay:
                selectFragment = mFragments[0];
                mAliPay.setSelected(true);
                mCardPay.setSelected(false);
                break;
            case R.id.btnBankCard:
                selectFragment = mFragments[1];
                mAliPay.setSelected(false);
                mCardPay.setSelected(true);



                break;
        }

        // Hides every page except the chosen one before the chosen one is shown.
        for (AddCashTypeFragment fragment : mFragments) {
            if (fragment != selectFragment && fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        // init already adds both pages, so this add runs only if the chosen page is not attached.
        if (!selectFragment.isAdded()) {
            fragmentTransaction.add(R.id.container, selectFragment);
        }
        if (selectFragment.isHidden()) {
            fragmentTransaction.show(selectFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void success() {
        // Closes the sheet before the outer listener is told.
        dismiss();
        if(mListener != null){
            mListener.success();
        }
    }
}
