/*
 * Immutable pair of an onboarding page's text and an int image resource value, both fixed at
 * construction.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.model.onboard;

public class Onboard {

    private String mText;
    private int mImgRes;

    public Onboard(String text, int imgRes) {
        mText = text;
        mImgRes = imgRes;
    }

    public String getText() {
        return mText;
    }

    public int getImgRes() {
        return mImgRes;
    }
}
