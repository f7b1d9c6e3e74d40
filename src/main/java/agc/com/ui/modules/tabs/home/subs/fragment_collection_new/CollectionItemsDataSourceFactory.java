/*
 * Builds a fresh CollectionItemsDataSource each time Paging asks, passing it the current request,
 * collection id and segment list. It publishes each new source through a LiveData so observers can
 * reach that source's state streams. setRequest and setListSegment affect only sources created
 * afterwards, so they must be set before the next create, which Paging calls after invalidation.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_new;

import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.collection.CollectionItemsRequest;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CollectionItemsDataSourceFactory extends DataSource.Factory<Integer, GSProductModel> {

  private final MutableLiveData<CollectionItemsDataSource> collectionItemsDataSourceLiveData = new MutableLiveData<>();
  private final CompositeDisposable mCompositeDisposable;
  /**
   * Stays null until setRequest is called, and a source built with null loads nothing.
   */
  private CollectionItemsRequest request;
  private long collectionId;
  private List<Long> listSegment;

  public CollectionItemsDataSourceFactory(CompositeDisposable disposable, long collectionId) {
    mCompositeDisposable = disposable;
    this.collectionId = collectionId;
  }

  @Override
  public DataSource<Integer, GSProductModel> create() {
    CollectionItemsDataSource newsDataSource = new CollectionItemsDataSource(mCompositeDisposable, request, collectionId, listSegment);
    // postValue delivers asynchronously, so observers may receive the new source after it has
    // started loading.
    collectionItemsDataSourceLiveData.postValue(newsDataSource);
    return newsDataSource;
  }

  public MutableLiveData<CollectionItemsDataSource> getCollectionItemsDataSourceLiveData() {
    return collectionItemsDataSourceLiveData;
  }

  public void setRequest(CollectionItemsRequest request) {
    this.request = request;
  }

  public void setListSegment(List<Long> listSegment) {
    this.listSegment = listSegment;
  }
}
