/*
 * Adapter for IntegralExamActivty's question-number grid, following the same model as the other
 * navigation adapters. Each cell is made a square of the given width and labelled with its string
 * from the list. The cell is coloured from the activity's live state, checking first whether it is
 * the current page, then whether it has a usable answer, and otherwise treating it as unanswered.
 * Taps are passed back as positions through the OnItemClick callback given to the constructor.
 */
package com.telvadex.learningshian.adapter.examnavigation;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvadex.learningshian.R;
import com.telvadex.learningshian.activitys.integral.IntegralExamActivty;
import com.telvadex.learningshian.tools.Utils;
import com.telvadex.learningshian.widgets.customview.CustomCircleView;

import java.util.List;

public class IntegralTitleNumberAdapter extends RecyclerView.Adapter<IntegralTitleNumberAdapter.NewLearnAdapterHolder>  {
    /**
     * Typed as IntegralExamActivty so that binding can query getCurrentPage and getMapAnswer
     * directly. Nothing is cached, so the colours only update when items are rebound.
     */
    private IntegralExamActivty mContext;
    private LayoutInflater mInflater;
    private List<String> mdatalist;
    private int mwidth;
    private OnItemClick onItemClick;
    /**
     * width is used for both dimensions of every cell. datalist is kept by reference, so changes
     * to it show only after the caller notifies the adapter.
     */
    public IntegralTitleNumberAdapter(IntegralExamActivty context, int width, List<String> datalist, OnItemClick onItemClick){
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mdatalist = datalist;
        this.mwidth = width;
        this.onItemClick = onItemClick;
    }
    @Override
    public NewLearnAdapterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.title_number_item_layout, viewGroup, false);
        return new NewLearnAdapterHolder(view);
    }
    /**
     * 静态ViewHolder
     */
    static class NewLearnAdapterHolder extends RecyclerView.ViewHolder {
        public CustomCircleView num_text;
        public RelativeLayout num_layout;
        public NewLearnAdapterHolder(View view) {
            super(view);
            num_layout = view.findViewById(R.id.num_layout);
            num_text = view.findViewById(R.id.num_text);
        }
    }

    @Override
    public void onBindViewHolder(final NewLearnAdapterHolder holder, final int position) {
        // Setting width and height from the same value on the existing LayoutParams gives each
        // number cell a square shape.
        ViewGroup.LayoutParams params = holder.num_layout.getLayoutParams();
        params.width = params.height = mwidth;
        //如果当前页面序号等于当前题序号，Color为深蓝色，无填充
        if (position == mContext.getCurrentPage()) {
            //setBackColor为描边色，setBackColor2为填充色
            holder.num_text.setBackColor(Color.parseColor("#7B79FF"));
            holder.num_text.setBackColor2(Color.WHITE);
            //setTitleColor设置字体颜色
            holder.num_text.setTitleColor(Color.parseColor("#7B79FF"));
            //其他题目，若该题有答案，Color为深蓝色，填充深蓝色，为白色字体，
            //若无答案，则Color为灰色，无填充，灰色字体
        } else if (mContext.getMapAnswer().containsKey(position + 1) && Utils.isStrCanUse(mContext.getMapAnswer().get(position + 1))) {
            // Positions are 0-based but answer keys are 1-based. For example, position 2 checks
            // key 3 and shows the filled style only if that entry is present and passes
            // Utils.isStrCanUse. The current question keeps its outline style whether or not it
            // has been answered.
            holder.num_text.setBackColor(Color.parseColor("#7B79FF"));
            holder.num_text.setBackColor2(Color.parseColor("#7B79FF"));
            holder.num_text.setTitleColor(Color.WHITE);
        } else {
            holder.num_text.setBackColor(Color.parseColor("#999999"));
            holder.num_text.setBackColor2(Color.WHITE);
            holder.num_text.setTitleColor(Color.parseColor("#999999"));
        }
        holder.num_text.setTitleText(mdatalist.get(position));

        // The listener is replaced on each bind and holds the position captured when the item was
        // bound. onItemClick must be non-null, since it is called without a check.
        holder.num_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onNumItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return mdatalist.size();
    }
    /**
     * Receives the 0-based position of the tapped number.
     */
    public interface OnItemClick{
        public void onNumItemClick(int position);
    }
}
