/*
 * Lists shop entries from the ShopViewModel's LiveData value taken at construction. Each card
 * shows a thumbnail from base_url + path + "Thumbnail.png", its title, a Pro/Free tag with icon
 * and a count line. Clicks on the card go to ShopItemClickListener with this adapter and the
 * holder.
 */
package com.dorberia.dressup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorberia.dressup.R;
import com.dorberia.dressup.databinding.SampleShopItemBinding;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.view_model.ShopViewModel;

import java.text.MessageFormat;
import java.util.List;

import itemclicks.ShopItemClickListener;

public class ShopAdapter extends RecyclerView.Adapter<ViewBindingBoilerPlate> {

    public List<S3DataModel> items;
    public Context context;
    public String baseUrl;
    public ShopViewModel viewModel;

    public ShopAdapter(Context context, ShopViewModel viewModel) {
        this.context=context;
        this.viewModel=viewModel;
        // Reads the LiveData value once. It may be null, which getItemCount treats as an empty
        // list, and values set later are not picked up by this field.
        items=viewModel.getS3DataModelMutableLiveData().getValue();
        baseUrl=context.getString(R.string.base_url);

    }

    @NonNull
    @Override
    public ViewBindingBoilerPlate onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SampleShopItemBinding binding= SampleShopItemBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ViewBindingBoilerPlate(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingBoilerPlate holder, int position) {
        SampleShopItemBinding shopItemBinding=(SampleShopItemBinding) holder.binding;
        Glide.with(context)
                        .load(baseUrl+ items.get(holder.getAbsoluteAdapterPosition()).getPath()+"Thumbnail.png").
                        placeholder(R.drawable.shop_placeholder).into(shopItemBinding.thumbnail);

        shopItemBinding.title.setText(items.get(holder.getAbsoluteAdapterPosition()).getTitle());
        // Type 2 shows "Pro" with the pro icon; any other type shows "Free" with the watch-ad
        // icon. Type 3 then hides both the tag and the icon.
        shopItemBinding.plan.setText(items.get(position).getType() == 2 ? "Pro" : "Free");
        Glide.with(context).load(items.get(position).getType() == 2 ? R.drawable.pro_icon : R.drawable.watch_ad_icon).into(shopItemBinding.adIv);
        if (items.get(position).getType()==3){
            shopItemBinding.plan.setVisibility(View.GONE);
            shopItemBinding.adIv.setVisibility(View.GONE);
        } else {
            shopItemBinding.plan.setVisibility(View.VISIBLE);
            shopItemBinding.adIv.setVisibility(View.VISIBLE);
        }
        // MessageFormat joins count and title with a space, so a count of 12 with the title Hats
        // gives "12 Hats".
        shopItemBinding.itemCount.setText(MessageFormat.format("{0} {1}", items.get(holder.getAbsoluteAdapterPosition()).getCount(), items.get(holder.getAbsoluteAdapterPosition()).getTitle()));

        shopItemBinding.cardItem.setOnClickListener(new ShopItemClickListener(this,holder));
    }

    @Override
    public int getItemCount() {
        if(items!=null)
        return items.size();
        return 0;
    }
}
