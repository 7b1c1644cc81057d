/*
 * Retrofit declaration of the service-list call. It posts a ServiceListRequestBody as the JSON
 * body, sends the auth token and locale as headers, and emits one ModelServiceList.
 */
package com.drarovel.all_in_one.handyman.apis;

import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceListRequestBody;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HandyManApiService {
    @POST("user/handyman/services")
    Single<ModelServiceList> getServiceList(@Header("Authorization") String token, @Body ServiceListRequestBody body,
                                            @Header("locale") String language);
}
