package com.alibaba.digitalexpo.workspace.task.presenter;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.task.bean.TaskInfo;
import com.alibaba.digitalexpo.workspace.task.contract.TaskContract;

import java.util.List;

public class TaskPresenter extends BasePresenter<TaskContract.ITaskView> implements TaskContract.ITaskPresenter {

    @Override
    public void onResume() {
        super.onResume();

        fetchData();
    }

    @Override
    public void fetchData() {
        ExpoGetRequest request = new ExpoGetRequest("/api/v2/app/living/todo");
        HttpManager.execute(request, new ResponseCallback<BaseResponse<List<TaskInfo>>>() {
            @Override
            public void onResponse(BaseResponse<List<TaskInfo>> response) {
                 // A null response is dropped, so the view gets neither data nor an error.
                 if(response!=null){
                     if(response.isSuccess()){
                         if(view!=null){
                             view.fetchData(response.getResultInfo(),false);
                         }
                     }else{
                         // Qualified with TaskPresenter.this so the call reaches the presenter's
                         // private onError below and does not resolve inside the anonymous
                         // callback.
                         TaskPresenter.this.onError(response.getErrorMsg());
                     }
                 }
            }
        });
    }

    @Override
    public void loadData() {
        if(view!=null){
            // No request is made: the view gets a null list with false.
            view.loadData(null,false);
        }
    }

    private void onError(String msg){
        if(view!=null){
            view.onError(msg);
        }
    }
}
