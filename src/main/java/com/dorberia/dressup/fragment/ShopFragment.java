package com.dorberia.dressup.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorberia.dressup.adapter.ShopAdapter;
import com.dorberia.dressup.databinding.FragmentShopBinding;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.view_model.ShopViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the shop pager; its items travel in its arguments, so a page created after another
 * tab's list was pushed, or restored after a configuration change, still shows its own items.
 */
public class ShopFragment extends Fragment {

    public static final String ITEMS = "items";

    public FragmentShopBinding binding;

    public ShopViewModel viewModel;

    public ShopFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentShopBinding.inflate(inflater, container, false);

        // Scoped to the activity, so this fragment shares one ShopViewModel with
        // ShopStickersDisplayFragment; the items shown come from this page's arguments.
        viewModel = new ViewModelProvider(requireActivity()).get(ShopViewModel.class);
        ShopAdapter shopAdapter = new ShopAdapter(requireActivity(), viewModel);
        shopAdapter.items = requireArguments().getParcelableArrayList(ITEMS);
        binding.shopItemsRv.setAdapter(shopAdapter);


        return binding.getRoot();
    }

    public static ShopFragment newInstance(List<S3DataModel> items) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ITEMS, new ArrayList<>(items));
        fragment.setArguments(args);
        return fragment;
    }
}
