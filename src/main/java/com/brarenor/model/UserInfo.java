/*
 * A serializable, observable model whose user_id field Gson fills from the JSON key "userid".
 */
package com.brarenor.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo extends BaseObservable implements Serializable {

    @SerializedName("userid")
    public String user_id;

}
