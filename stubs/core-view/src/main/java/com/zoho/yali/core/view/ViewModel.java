// Stand-in for the web UI framework: a view's model, with the sub view models that controls add to it.
package com.zoho.yali.core.view;

import java.util.ArrayList;
import java.util.List;

public class ViewModel {
    private final ViewContext viewContext;
    private final List<ViewModel> subViewModels = new ArrayList<>();

    public ViewModel(ViewContext viewContext) {
        this.viewContext = viewContext;
    }

    public ViewContext viewContext() {
        return viewContext;
    }

    public void addSubViewModel(ViewModel subViewModel) {
        subViewModels.add(subViewModel);
    }

    public List<ViewModel> subViewModels() {
        return subViewModels;
    }
}
