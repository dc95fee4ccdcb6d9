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
import com.dorberia.dressup.view_model.ShopViewModel;

/**
 * One page of the shop pager; it carries no arguments of its own and relies on the shared view
 * model for its data.
 */
public class ShopFragment extends Fragment {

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
        // ShopStickersDisplayFragment and whatever list that fragment last pushed into it.
        viewModel = new ViewModelProvider(requireActivity()).get(ShopViewModel.class);
        // The adapter reads its items from the shared view model, not from this fragment, so the
        // page's content is whatever was set just before creation.
        ShopAdapter shopAdapter = new ShopAdapter(requireActivity(), viewModel);
        binding.shopItemsRv.setAdapter(shopAdapter);


        return binding.getRoot();
    }

    public static ShopFragment newInstance() {
        return new ShopFragment();
    }
}
