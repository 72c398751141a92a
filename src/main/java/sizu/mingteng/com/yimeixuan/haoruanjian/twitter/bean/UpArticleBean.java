/*
 * Groups an article title, an image path and a list of UpTrialReportBean entries into one holder
 * that is filled through its constructor. The getters return the stored references as given, so
 * getDatalist hands back the very list that was passed in, not a copy.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

import java.util.List;

import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.UpTrialReportBean;

public class UpArticleBean {
    private String title;
    private String mFmImgPath;
    private List<UpTrialReportBean> datalist;
    public UpArticleBean(String title,String mFmImgPath,List<UpTrialReportBean>datalist){
        this.title=title;
        this.mFmImgPath=mFmImgPath;
        this.datalist=datalist;
    }

    public List<UpTrialReportBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<UpTrialReportBean> datalist) {
        this.datalist = datalist;
    }

    public String getmFmImgPath() {
        return mFmImgPath;
    }

    public void setmFmImgPath(String mFmImgPath) {
        this.mFmImgPath = mFmImgPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



}
