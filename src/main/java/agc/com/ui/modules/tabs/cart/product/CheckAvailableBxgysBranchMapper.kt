/*
 * Turns a bxgy cart-check HTTP response into a single PromotionData, tagging a non-null body with
 * the branch id.
 */
package agc.com.ui.modules.tabs.cart.product

import agc.com.ui.modules.tabs.home.model.GsBxgyCheckCartResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.Response

internal class CheckAvailableBxgysBranchMapper(
    private val branchId: Long?
) : (Response<GsBxgyCheckCartResponse>) -> SingleSource<out PromotionData> {
    override fun invoke(res: Response<GsBxgyCheckCartResponse>): SingleSource<out PromotionData> =
        if (res.isSuccessful){
            if (res.body() != null){
                Single.just(PromotionData(branchId, res.body()))
            }else{
                Single.just(PromotionData(-1, null))
            }
        }else{
            Single.just(PromotionData(-1, null))
        }
}
