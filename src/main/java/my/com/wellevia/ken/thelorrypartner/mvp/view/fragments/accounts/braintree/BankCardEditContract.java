/*
 * Declares the contract for a screen that creates or edits a bank card from a CardBuilder. setView
 * gives the presenter its view, shared preferences, network service, an action token and whether
 * that token is for adding or editing. getActionTokenType returns that type, which tells the
 * caller to use createBankCard or editBankCard.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.braintree;

import com.braintreepayments.api.models.CardBuilder;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.repository.topup.online.braintree.BrainTreeRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

public interface BankCardEditContract {
	interface View {
		/**
		 * The view, not the presenter, obtains the nonce: it takes the callback that receives the
		 * result along with the card details.
		 */
		void getNonce(BrainTreeRepository.GetNonceCallback callback, CardBuilder cardBuilder);
		void showSnackbar(String message, Utils.SnackBarType type);
		void toggleLoadingDialog(boolean show);
		void onSuccess();
		void logout(String message);
	}

	interface Presenter {
		void setView(View view, SharedPrefManagerV spV, NetworkServiceV networkServiceV, String actionToken, ManageCardContract.ActionTokenType actionTokenType);
		void createBankCard(CardBuilder cardBuilder);
		void editBankCard(CardBuilder cardBuilder);
		void unSubscribe();
		ManageCardContract.ActionTokenType getActionTokenType();
	}
}
