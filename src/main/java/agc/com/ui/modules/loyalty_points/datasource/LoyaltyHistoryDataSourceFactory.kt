/*
 * Builds history data sources for the paging library. The filter properties are read only when
 * create runs, so a changed filter takes effect once the current source is invalidated. Every
 * source shares the factory's disposable.
 */
package agc.com.ui.modules.loyalty_points.datasource

import agc.com.ui.modules.loyalty_points.model.LoyaltyHistoryModel

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

/**
 * Makes a new data source on each invalidation with the filters set most recently, and publishes
 * it so observers can follow its network states.
 */
class LoyaltyHistoryDataSourceFactory(private val disposable: CompositeDisposable) :
    DataSource.Factory<Int, LoyaltyHistoryModel>() {

    var sourceId: Long? = null
    var pointType: String? = null
    var sourceType: String? = null
    var action: String? = null

    val loyaltyHistoryDataSource = MutableLiveData<LoyaltyHistoryDataSource>()

    override fun create(): DataSource<Int, LoyaltyHistoryModel> {
        val dataSource = LoyaltyHistoryDataSource(disposable, sourceId, pointType, sourceType, action)
        // postValue works from whatever thread create runs on, and observers always get the newest
        // source.
        loyaltyHistoryDataSource.postValue(dataSource)
        return dataSource
    }
}
