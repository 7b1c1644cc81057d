/*
 * Stand-in for the PlaceHolderView library (com.sam.placer), which is not served here: a RecyclerView
 * that shows added holder objects. Each holder's class names its layout with @Layout; on binding its
 * @View fields are filled from that layout, its @Position field gets the row's position, its @Resolve
 * methods are called, and its @Click methods run when their view is clicked.
 */
package com.sam.placer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PlaceHolderView extends RecyclerView {
    private final List<Object> resolvers = new ArrayList<>();
    private final ViewAdapter viewAdapter = new ViewAdapter();

    public PlaceHolderView(Context context) {
        this(context, null);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(viewAdapter);
    }

    public PlaceHolderView addView(Object resolver) {
        resolvers.add(resolver);
        viewAdapter.notifyItemInserted(resolvers.size() - 1);
        return this;
    }

    @Override
    public void removeAllViews() {
        resolvers.clear();
        viewAdapter.notifyDataSetChanged();
        super.removeAllViews();
    }

    /**
     * RecyclerView clears its children through removeAllViews() when its layout manager changes;
     * the holders stay.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        List<Object> kept = new ArrayList<>(resolvers);
        super.setLayoutManager(layout);
        resolvers.clear();
        resolvers.addAll(kept);
    }

    public void refresh() {
        viewAdapter.notifyDataSetChanged();
    }

    public int getViewResolverCount() {
        return resolvers.size();
    }

    public Adapter<?> getViewAdapter() {
        return viewAdapter;
    }

    private class ViewAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return resolvers.get(position).getClass().getAnnotation(Layout.class).value();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Object resolver = resolvers.get(position);
            android.view.View itemView = holder.itemView;
            try {
                for (Field field : resolver.getClass().getDeclaredFields()) {
                    field.setAccessible(true);
                    if (field.isAnnotationPresent(View.class)) {
                        field.set(resolver, itemView.findViewById(field.getAnnotation(View.class).value()));
                    } else if (field.isAnnotationPresent(Position.class)) {
                        field.setInt(resolver, position);
                    }
                }
                for (final Method method : resolver.getClass().getDeclaredMethods()) {
                    method.setAccessible(true);
                    if (method.isAnnotationPresent(Resolve.class)) {
                        method.invoke(resolver);
                    } else if (method.isAnnotationPresent(Click.class)) {
                        itemView.findViewById(method.getAnnotation(Click.class).value()).setOnClickListener(v -> {
                            try {
                                method.invoke(resolver);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e.getCause());
                            }
                        });
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
            }
        }

        @Override
        public int getItemCount() {
            return resolvers.size();
        }
    }
}
