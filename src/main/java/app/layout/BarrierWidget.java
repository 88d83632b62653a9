/*
 * Positions a guideline along one axis of its parent. applyChanges links one anchor to the
 * parent's start edge with offset begin or to its end edge with offset -end. When neither offset
 * is set, it fixes the anchor against the end edge, and resolve then computes it as a rounded
 * percentage of that edge. The guideline's own two anchors are attached to this one, and
 * updateDimension copies the solved value into the container's size for the matching orientation.
 */
package app.layout;

import layoutwidgets.GuidelineWidget;
import layoutwidgets.WidgetContainer;

public final class BarrierWidget extends LayoutWidget {
    public BarrierWidget(final WidgetContainer container) {
        super(container);
    }

    @Override
    public final boolean isResolved() {
        return false;
    }

    @Override
    public final void resetSolver() {
        this.leftAnchor.reset();
    }

    /**
     * Attaches node to leftAnchor and records the link in both lists, so the graph can be walked
     * from either end.
     */
    public final void addDependency(final CircleFilterTask node) {
        this.leftAnchor.sources.add(node);
        node.targets.add(this.leftAnchor);
    }

    @Override
    public final void applyChanges() {
        final WidgetContainer layoutConfig = this.layoutConfig;
        // The cast is unconditional, so the container must be a GuidelineWidget or a
        // ClassCastException follows.
        final GuidelineWidget guideline = (GuidelineWidget) layoutConfig;
        final int begin = guideline.begin;
        final int end = guideline.end;
        // Orientation 1 works against the parent's horizontal anchors; any other value uses the
        // vertical ones.
        if (guideline.orientation == 1) {
            // -1 marks an unset offset, and begin wins when both offsets are set.
            if (begin != -1) {
                this.leftAnchor.targets.add(layoutConfig.parentContainer.horizontal.leftAnchor);
                this.layoutConfig.parentContainer.horizontal.leftAnchor.sources.add(this.leftAnchor);
                this.leftAnchor.gap = begin;
            }
            else if (end != -1) {
                this.leftAnchor.targets.add(layoutConfig.parentContainer.horizontal.rightAnchor);
                this.layoutConfig.parentContainer.horizontal.rightAnchor.sources.add(this.leftAnchor);
                // Negated so the offset counts back from the end edge: end 16 gives gap -16.
                this.leftAnchor.gap = -end;
            }
            else {
                this.leftAnchor.fixed = true;
                this.leftAnchor.targets.add(layoutConfig.parentContainer.horizontal.rightAnchor);
                this.layoutConfig.parentContainer.horizontal.rightAnchor.sources.add(this.leftAnchor);
            }
            this.addDependency(this.layoutConfig.horizontal.leftAnchor);
            this.addDependency(this.layoutConfig.horizontal.rightAnchor);
        }
        else {
            if (begin != -1) {
                this.leftAnchor.targets.add(layoutConfig.parentContainer.vertical.leftAnchor);
                this.layoutConfig.parentContainer.vertical.leftAnchor.sources.add(this.leftAnchor);
                this.leftAnchor.gap = begin;
            }
            else if (end != -1) {
                this.leftAnchor.targets.add(layoutConfig.parentContainer.vertical.rightAnchor);
                this.layoutConfig.parentContainer.vertical.rightAnchor.sources.add(this.leftAnchor);
                this.leftAnchor.gap = -end;
            }
            else {
                this.leftAnchor.fixed = true;
                this.leftAnchor.targets.add(layoutConfig.parentContainer.vertical.rightAnchor);
                this.layoutConfig.parentContainer.vertical.rightAnchor.sources.add(this.leftAnchor);
            }
            this.addDependency(this.layoutConfig.vertical.leftAnchor);
            this.addDependency(this.layoutConfig.vertical.rightAnchor);
        }
    }

    @Override
    public final void updateDimension() {
        final WidgetContainer layoutConfig = this.layoutConfig;
        // Same orientation test as applyChanges: the solved value goes into horizontalSize for 1
        // and into verticalSize otherwise.
        if (((GuidelineWidget) layoutConfig).orientation == 1) {
            layoutConfig.horizontalSize = this.leftAnchor.value;
        }
        else {
            layoutConfig.verticalSize = this.leftAnchor.value;
        }
    }

    @Override
    public final void resolve(final Connection connection) {
        // Unused or already resolved anchors are left alone, and only the first target is read, so
        // at least one target must exist. The value rounds half up: target 333 with percent 0.5
        // gives 166.5, plus 0.5 is 167.0, truncated to 167.
        if (!this.leftAnchor.used) {
            return;
        }
        if (this.leftAnchor.resolved) {
            return;
        }
        // Position follows the first target scaled by the guideline's percentage.
        this.leftAnchor.setValue((int) (((CircleFilterTask) this.leftAnchor.targets.get(0)).value
                * ((GuidelineWidget) this.layoutConfig).percent + 0.5f));
    }
}
