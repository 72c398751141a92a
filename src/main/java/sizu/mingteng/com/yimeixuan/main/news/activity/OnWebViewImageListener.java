package sizu.mingteng.com.yimeixuan.main.news.activity;

public abstract class OnWebViewImageListener {

	/**
	 * 图片被点击事件
	 * @param imgs 所有图片链接
	 * @param position 要显示图片的位置
	 */
	public abstract void  onImageClick(String[] imgs,int position);

}
