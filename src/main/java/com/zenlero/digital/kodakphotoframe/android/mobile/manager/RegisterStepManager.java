/*
 * Tracks which of four registration wizard steps is current, starting at OneUserName. On each
 * setCurrentStep call it forwards the new step to the matching listener method when a listener is
 * attached.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.manager;

public class RegisterStepManager {

    /**
     * 向导变量
     */
    private RegisterStep currentStep = RegisterStep.OneUserName;

    private OnRegisterStepListener onRegisterStepListener;

    /**
     * The step is stored even without a listener, and attaching a listener afterwards does not
     * replay it, so set the listener before the first step change.
     */
    public void setCurrentStep(RegisterStep currentStep) {
        this.currentStep = currentStep;

        if (onRegisterStepListener != null) {
            onRegisterStepChange(currentStep);
        }
    }

    public RegisterStep getCurrentStep() {
        return currentStep;
    }

    public enum RegisterStep {
        /**
         * 第一步
         * 输入用户名
         */
        OneUserName,
        /**
         * 第二步
         * 短信验证
         */
        TowSMSVerify,
        /**
         * 第三步
         * 输入密码
         */
        ThreePass,
        /**
         * 第四部
         * 输入信息
         */
        FourUserInfo
    }


    /**
     * 注册步骤监听器
     */
    public interface OnRegisterStepListener {
        void onStepOne();

        void onStepTow();

        void onStepThree();

        void onStepFour();
    }

    public void setOnRegisterStepListener(OnRegisterStepListener onRegisterStepListener) {
        this.onRegisterStepListener = onRegisterStepListener;

    }

    /**
     * Each enum constant maps to exactly one listener method. A new constant with no case here is
     * stored but silently produces no callback.
     */
    private void onRegisterStepChange(RegisterStep currentStep) {
        switch (currentStep) {
            case OneUserName:
                onRegisterStepListener.onStepOne();
                break;
            case TowSMSVerify:
                onRegisterStepListener.onStepTow();
                break;
            case ThreePass:
                onRegisterStepListener.onStepThree();
                break;
            case FourUserInfo:
                onRegisterStepListener.onStepFour();
                break;
        }
    }
}
