/*
 * Carries the outcome of a pass check: the holder's name, the document number and a localized
 * object name. It writes itself to a Parcel and reads itself back, so it can travel between
 * Android components in an Intent or Bundle.
 */
package com.alibaba.digitalexpo.pass.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

public class PassVerifyResultBean implements Parcelable
{
    /**
     * 证件姓名
     */
    private String name;
    /**
     * 证件号码
     */
    private String account;
    /**
     * 对象名称
     */
    private LanguageModel objectName;

    /**
     * Fields are read in exactly the order writeToParcel writes them: name, account, then
     * objectName. Changing one order without the other would swap or corrupt the values.
     */
    public PassVerifyResultBean(Parcel in)
    {
        name = in.readString();
        account = in.readString();
        // The class loader of LanguageModel is supplied so the nested Parcelable can be recreated;
        // if a null objectName was written, null is read back.
        objectName = (LanguageModel) in.readParcelable(LanguageModel.class.getClassLoader());
    }

    /**
     * Android finds this field by name to rebuild single beans and typed arrays from a Parcel.
     */
    public static final Creator<PassVerifyResultBean> CREATOR = new Creator<PassVerifyResultBean>()
    {
        @Override
        public PassVerifyResultBean createFromParcel(Parcel in)
        {
            return new PassVerifyResultBean(in);
        }

        @Override
        public PassVerifyResultBean[] newArray(int size)
        {
            return new PassVerifyResultBean[size];
        }
    };

    public String getAccount()
    {
        return account;
    }

    public String getName()
    {
        return name;
    }

    public LanguageModel getObjectName()
    {
        return objectName;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setObjectName(LanguageModel objectName)
    {
        this.objectName = objectName;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeString(account);
        dest.writeParcelable(objectName, flags);
    }
}
