/*
 * Fetches the FAQ list and turns it into two lists for the view: one holding only the category
 * headings and one holding each heading followed by its entries. setView builds the FaqRepository
 * from the admin base URL, and it must run before getList. getList shows a wait indicator,
 * requests the list, flattens the result, and on failure shows the message in a snackbar. Pending
 * requests are kept in a CompositeSubscription that unSubscribe cancels after detaching the view.
 */
package my.com.wellevia.ken.thelorrypartner.mvp.presenter.help;

import java.util.ArrayList;
import java.util.List;

import my.com.wellevia.ken.thelorrypartner.SharedPrefManagerV;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.list.FaqItem;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.list.FaqReturnResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.model.help.faq.list.FaqsResponseModel;
import my.com.wellevia.ken.thelorrypartner.mvp.view.fragments.accounts.help.FaqContract;
import my.com.wellevia.ken.thelorrypartner.repository.help.FaqRepository;
import my.com.wellevia.ken.thelorrypartner.service.NetworkServiceV;
import my.com.wellevia.ken.thelorrypartner.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FaqPresenter implements FaqContract.Presenter {

    private FaqContract.View view;
    private FaqRepository repository;
    private CompositeSubscription subscriptions;
    private SharedPrefManagerV sharedPrefManager;

    @Override
    public void setView(FaqContract.View view, SharedPrefManagerV sharedPrefManager, NetworkServiceV networkService) {
        this.view = view;
        this.sharedPrefManager = sharedPrefManager;
        this.repository = new FaqRepository(sharedPrefManager.getAdminBaseUrl(), networkService);
        subscriptions = new CompositeSubscription();
    }

    private boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void getList() {

        if (isViewAttached())
            view.toggleWait(true);

        Subscription subscribe = repository.getFaqList(new FaqRepository.GetFaqListCallback() {
            @Override
            public void onSuccess(FaqsResponseModel responseModel) {
                if (isViewAttached())
                    view.toggleWait(false);

                // listCategory holds only headings, while data holds headings with their entries
                // in order. For example, categories A with two entries, B with none and C with one
                // give listCategory [A, C] and data [A, a1, a2, C, c1].
                List<FaqItem> listCategory = new ArrayList<>();
                List<FaqItem> data = new ArrayList<>();

                for (FaqReturnResponseModel categoryItem : responseModel.getReturn()) {
                    // A category with no entries is left out of both lists, so the view never gets
                    // a heading without items below it.
                    if (categoryItem.getFaqItems().size() > 0) {

                        // The heading is a FaqItem that carries only the category's id and title,
                        // so headings and entries can share one list type.
                        FaqItem item = new FaqItem();
                        item.setId(categoryItem.getId());
                        item.setTitle(categoryItem.getTitle());
                        listCategory.add(item);

                        // The same heading object goes into both lists, so it can be matched by
                        // identity between them.
                        data.add(item);
                        data.addAll(categoryItem.getFaqItems());
                    }
                }

                view.setList(listCategory, data);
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
        // The view is cleared before cancelling, so callbacks that arrive during teardown fail the
        // isViewAttached check.
        view = null;
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
