/*
 * Retrofit call fetching related products for one item as an RxJava Single wrapping the raw HTTP
 * Response.
 */
package agc.com.rest.services

import agc.com.shared.model.related_products.RelatedProductsResponseApiModel

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface NetService{
    /**
     * Absolute URL overrides the Retrofit base URL.
     */
    @GET("https://sm-api.shop.example/api/v1/product/ssr/related-product/{itemId}")
    fun getRelatedProducts(@Path("itemId") itemId: Long): Single<Response<RelatedProductsResponseApiModel>>
}
