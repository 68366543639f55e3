/*
 * Loads the tutorial catalogue for a getting-started screen and flattens it into a heading list
 * and a combined heading-and-tutorial list. setView stores the view, builds a TutorialRepository
 * from the network service alone, and at once tells the view whether to show legends depending on
 * the stored user's group. getTutorialList sends the stored token with its request, shows a wait
 * indicator, and on success builds both lists only while the view is still attached. On failure it
 * shows the message in a snackbar. unSubscribe detaches the view and cancels pending requests.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.help;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.ConstantsV;
import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.Category;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.GettingStartedResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.Tutorial;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.help.GettingStartedContract;
import my.com.wellevia.ken.thelorrypartner.repository.help.TutorialRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GettingStartedPresenter implements GettingStartedContract.Presenter {

    private GettingStartedContract.View view;
    private TutorialRepository repository;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;



    @Override
    public void setView(GettingStartedContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        // This repository gets no base URL. The auth token is passed with each request instead
        // (see getTutorialList).
        this.repository = new TutorialRepository( networkService);
        subscriptions = new CompositeSubscription();

        // Runs during setView, so the view and the stored user must already be available. Legends
        // are shown only when the user group equals USERGROUP_MANAGER.
        view.toggleLegends(sharedPrefManager.getUser().getUserGroup() == ConstantsV.USERGROUP_MANAGER);
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getTutorialList() {

        if (isViewAttached())
            view.toggleWait(true);

        Subscription subscribe = repository.getTutorialList(sharedPrefManager.getToken(), new GettingStartedContract.TutorialListCallback() {
            @Override
            public void onSuccess(GettingStartedResponseModel model) {
                // All list building is inside this check, so nothing reaches the view after it has
                // been detached.
                if (isViewAttached()) {
                    view.toggleWait(false);

                    List<Tutorial> listCategory = new ArrayList<>();
                    List<Tutorial> data = new ArrayList<>();
                    // Categories with tutorials become a heading followed by their tutorials. For
                    // example, X with t1 and t2, plus an empty Y, give listCategory [X] and data
                    // [X, t1, t2].
                    for (Category category : model.getReturn().getCategories()) {
                        if (category.getTutorials().size() > 0) {

                            Tutorial categoryItem = new Tutorial();
                            categoryItem.setId(category.getId());
                            // The heading is a Tutorial whose title is the category's name, so
                            // headings and tutorials can share the Tutorial type in one list.
                            categoryItem.setTitle(category.getName());
                            listCategory.add(categoryItem);

                            data.add(categoryItem);
                            data.addAll(category.getTutorials());
                        }
                    }

                    view.setTutorialList(listCategory, data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewAttached()) {
                    view.toggleWait(false);
                    view.showSnackbar(message, Utils.SnackBarType.FAILED);
                }
            }
        });
        subscriptions.add(subscribe);
    }

    @Override
    public void unSubscribe() {
        view = null;
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
