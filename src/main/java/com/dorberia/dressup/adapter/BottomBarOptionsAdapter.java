/*
 * Lists BottomBar items as icon-and-label cells, with each click handled by OptionClickListener
 * given this adapter and the holder. An enabled flag dims every cell except the first.
 * selectedImage holds an icon that reset deselects and forgets. transactionListener, set after
 * construction, exposes transactFragment for switching by position.
 */
package com.dorberia.dressup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.dressup.Interfaces.SelectedOperation;
import com.dorberia.dressup.R;
import com.dorberia.dressup.models.BottomBar;

import java.util.ArrayList;
import java.util.List;

import itemclicks.OptionClickListener;

public class BottomBarOptionsAdapter extends RecyclerView.Adapter<BottomBarOptionsAdapter.ViewHolder> {
    public Context context;
    public ImageView selectedImage;
    public interface FragmentTransaction{
        void transactFragment(int position);
    }
    public ArrayList<BottomBar> items;
        public boolean selectable;
        public SelectedOperation operationListener;
    public FragmentTransaction transactionListener;


    public boolean enabled = true;

    /**
     * Disabling only stores the flag and does not rebind, so the dimming reaches cells as they are
     * next bound. Enabling rebinds everything at once.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;

        if (enabled) {
            notifyDataSetChanged();  // Rebind items to restore their enabled look
        }
    }
    public boolean isEnable(){
        return enabled;
    }

    /**
     * The list is cast, not copied: callers must pass an ArrayList, which the adapter then shares,
     * and any other List type throws ClassCastException here.
     */
    public BottomBarOptionsAdapter(List<BottomBar> items, Context context, boolean selectable, SelectedOperation operation) {
        this.items=(ArrayList<BottomBar>) items;
        this.context=context;
        this.selectable=selectable;
        operationListener=operation;
    }
    public void setFragmentTransaction(FragmentTransaction transactionListener) {
        this.transactionListener = transactionListener;
    }
    public void reset() {
        if (selectedImage != null) {
            selectedImage.setSelected(false);
            selectedImage = null;
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.custom_optios_bottom_bar,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.name.setText(items.get(position).getText());
        holder.icon.setImageResource(items.get(position).getImage());
        if (!selectable)
            holder.icon.setSelected(true);
        // When disabled, every cell but position 0 is drawn at 30% opacity; position 0 keeps its
        // current alpha.
        if(!enabled){
            if(holder.getAbsoluteAdapterPosition()!=0){
                holder.icon.setAlpha(0.3f);
            }
        }
        else {
            holder.icon.setAlpha(1.0f);

        }


        holder.itemView.setOnClickListener(new OptionClickListener(this,holder));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type per position, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView icon;
        public TextView name;
        public ViewHolder(@NonNull View view) {
            super(view);
            icon=view.findViewById(R.id.icon);
            name=view.findViewById(R.id.name);
        }
    }
}
