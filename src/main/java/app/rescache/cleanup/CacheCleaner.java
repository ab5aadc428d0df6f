/*
 * Trims the cache directory in the background. Five seconds after scheduleClean is called, if the
 * directory holds more than 500 files, it deletes the oldest by last-modified time until 500
 * remain. Errors are swallowed by the empty error consumer.
 */
package app.rescache.cleanup;

import android.annotation.SuppressLint;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class CacheCleaner {
    public String dir;

    public CacheCleaner(String path) {
        this.dir = path;
    }

    @SuppressLint("CheckResult")
    public void scheduleClean(){
        // Without a directory path, no cleanup is scheduled.
        if(dir==null)return;
        Observable.timer(5L, TimeUnit.SECONDS, Schedulers.computation())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        File file=new File(dir);
                        if(file.exists()){
                            File[] files = file.listFiles();
                            if (files.length>500){
                                Arrays.sort(files, new Comparator<File>() {
                                    @Override
                                    public int compare(File o1, File o2) {
                                        // Sorts ascending, oldest first. The long difference is
                                        // mapped to -1, 0 or 1 rather than cast, because a cast to
                                        // int could overflow.
                                        long l=o1.lastModified()-o2.lastModified();
                                        if(l>0)return 1;
                                        if(l==0)return 0;
                                        return -1;
                                    }
                                });
                                // With 620 files, indexes 0 to 119, the 120 oldest, are deleted
                                // and the newest 500 are kept.
                                for(int i=0;i<files.length-500;i++){
                                    files[i].delete();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


}
