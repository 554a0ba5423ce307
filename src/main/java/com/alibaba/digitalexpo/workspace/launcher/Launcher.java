/*
 * Builds and starts the app's startup sequence. An InitScheduler receives each initialization task
 * tagged with the processes it applies to, and start then runs it with the stored Application.
 */
package com.alibaba.digitalexpo.workspace.launcher;

import android.app.Application;

import com.alibaba.digitalexpo.base.laucher.InitScheduler;
import com.alibaba.digitalexpo.base.laucher.Process;
import com.alibaba.digitalexpo.base.laucher.task.LogInitialization;
import com.alibaba.digitalexpo.base.laucher.task.RouteInitialization;
import com.alibaba.digitalexpo.base.laucher.task.UMInitialization;
import com.alibaba.digitalexpo.workspace.launcher.task.HttpInitialization;
import com.alibaba.digitalexpo.workspace.launcher.task.ImInitialization;
import com.alibaba.digitalexpo.workspace.launcher.task.NotificationInitialization;
import com.alibaba.digitalexpo.workspace.launcher.task.PushInitialization;

public class Launcher {
    private Application mContext;

    public Launcher(Application singleWorkBenchApplication) {
        this.mContext = singleWorkBenchApplication;
    }


    public boolean start() {
        // Log, route, HTTP and IM tasks are added with addInOrder in that sequence, while UM, push
        // and notification use addNoOrder. Only the push task is tagged for Process.OTHER as well
        // as MAIN.
        new InitScheduler()
                .addInOrder(new LogInitialization(), Process.MAIN)
                .addInOrder(new RouteInitialization(), Process.MAIN)
                .addInOrder(new HttpInitialization(), Process.MAIN)
                .addInOrder(new ImInitialization(), Process.MAIN)
                .addNoOrder(new UMInitialization(), Process.MAIN)
                .addNoOrder(new PushInitialization(), Process.MAIN, Process.OTHER)
                .addNoOrder(new NotificationInitialization(), Process.MAIN)
                .start(mContext);
        // Returns true regardless of how the tasks turn out.
        return true;
    }
}
