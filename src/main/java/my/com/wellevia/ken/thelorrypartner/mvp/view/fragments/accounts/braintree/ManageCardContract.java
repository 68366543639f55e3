/*
 * Declares the view and presenter for a screen that shows the account's saved card or an empty
 * state, with actions to add, edit and delete a card.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.braintree;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.braintree.BrainTreeReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface ManageCardContract {
	/**
	 * Marks whether an action token is for adding a card or editing one; BankCardEditContract
	 * reuses this type.
	 */
	enum ActionTokenType {
		ADD, EDIT
	}

	interface View {
		void showAssignedCardView(BrainTreeReturnResponseModel cardResponse);
		void showUnassignedCardView();
		void showSnackbar(String message, Utils.SnackBarType type);
		void toggleLoadingDialog(boolean show);
		/**
		 * Takes the action token and its type, the same two values that
		 * BankCardEditContract.Presenter.setView accepts.
		 */
		void openCardEditFragment(String actionToken, ActionTokenType actionTokenType);
		void logout(String message);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV spV, NetworkServiceV networkServiceV);
		void getCardDetails();
		void addBankCard();
		void editBankCard();
		void deleteBankCard();
		void unSubscribe();
	}
}
