/*
 * Models one axis of a widget's layout as a size node plus left and right position nodes, all
 * owned by this widget. Static helpers find anchors on a node's parent container and link nodes in
 * both directions, and subclasses supply the abstract solving steps. applyConstraint runs once
 * both facing targets are resolved. For orientation 3 it first derives a size if none is set, then
 * places the left and right anchors between the targets using the container's bias.
 */
package app.layout;

import layoutwidgets.WidgetContainer;
import layoutwidgets.WidgetNode;

import support.FormatIndexMapper;

public abstract class LayoutWidget implements Connection {
    public final CircleArea startAnchor;
    public int margin;
    public boolean visible;
    public PathSolver parentGroup;
    public final CircleFilterTask leftAnchor;
    public final CircleFilterTask rightAnchor;
    public WidgetContainer layoutConfig;
    public int weight;
    /**
     * Orientation 3 lets applyConstraint compute the size itself, and position picks the rule: 0
     * fill, 1 preferred size, 2 parent percent, 3 ratio.
     */
    public int orientation;
    public int position;

    public LayoutWidget(final WidgetContainer container) {
        this.startAnchor = new CircleArea(this);
        this.margin = 0;
        this.visible = false;
        this.leftAnchor = new CircleFilterTask(this);
        this.rightAnchor = new CircleFilterTask(this);
        this.weight = 1;
        this.layoutConfig = container;
    }

    /**
     * Returns null without a parent. Dimension 0 selects the parent's horizontal widget and
     * anything else its vertical one; mapped behaviors 1 and 2 give its left anchor, 3 and 4 its
     * right anchor, and all others null.
     */
    public static CircleFilterTask findAnchor(final WidgetNode widgetNode, final int dimension) {
        final WidgetNode parent = widgetNode.parent;
        if (parent == null) {
            return null;
        }
        final WidgetContainer container = parent.container;
        final LayoutWidget layoutWidget = (dimension == 0) ? container.horizontal : container.vertical;
        switch (FormatIndexMapper.map(parent.dimBehavior)) {
            case 1:
            case 2: {
                return layoutWidget.leftAnchor;
            }
            case 3:
            case 4: {
                return layoutWidget.rightAnchor;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Records target and gap on node and lists node among target's sources, so the link is visible
     * from both ends.
     */
    public static void connect(final CircleFilterTask node, final CircleFilterTask target, final int gap) {
        node.targets.add(target);
        node.gap = gap;
        target.sources.add(node);
    }

    public static CircleFilterTask findConnectedNode(final WidgetNode widgetNode) {
        final WidgetNode parent = widgetNode.parent;
        if (parent == null) {
            return null;
        }
        // Unlike findAnchor, the mapped behavior alone picks the axis: 1 and 3 use horizontal, 2
        // and 4 use vertical, and 5 uses the vertical widget's extraAnchor.
        final int map = FormatIndexMapper.map(parent.dimBehavior);
        if (map == 1) {
            return parent.container.horizontal.leftAnchor;
        }
        if (map == 2) {
            return parent.container.vertical.leftAnchor;
        }
        if (map == 3) {
            return parent.container.horizontal.rightAnchor;
        }
        if (map == 4) {
            return parent.container.vertical.rightAnchor;
        }
        if (map != 5) {
            return null;
        }
        return parent.container.vertical.extraAnchor;
    }

    public abstract void applyChanges();

    public abstract boolean isResolved();

    public abstract void resetSolver();

    public abstract void updateDimension();

    // The maximum, when set, replaces the minimum-limited value instead of being applied on top of it.
    public final int clampSize(int size, final int dimension) {
        // Width limits apply for dimension 0 and height limits otherwise; a maximum of 0 or less
        // counts as unset. With minWidth 50 and no maximum, size 30 gives 50; with maxWidth 100,
        // size 150 gives 100.
        int clamped;
        if (dimension == 0) {
            final WidgetContainer layoutConfig = this.layoutConfig;
            final int maxWidth = layoutConfig.maxWidth;
            clamped = Math.max(layoutConfig.minWidth, size);
            if (maxWidth > 0) {
                clamped = Math.min(maxWidth, size);
            }
            if (clamped == size) {
                return size;
            }
        } else {
            final WidgetContainer layoutConfig = this.layoutConfig;
            final int maxHeight = layoutConfig.maxHeight;
            clamped = Math.max(layoutConfig.minHeight, size);
            if (maxHeight > 0) {
                clamped = Math.min(maxHeight, size);
            }
            if (clamped == size) {
                return size;
            }
        }
        size = clamped;
        return size;
    }

    public final void applyConstraint(final WidgetNode startNode, final WidgetNode endNode, final int dimension) {
        final CircleFilterTask startTarget = findConnectedNode(startNode);
        final CircleFilterTask endTarget = findConnectedNode(endNode);
        // Both facing targets must be solved first; otherwise nothing changes.
        if (!startTarget.resolved || !endTarget.resolved) {
            return;
        }
        // Margins shrink the span from both sides: targets at 0 and 200 with margins 10 give start
        // 10, end 190 and available 180.
        int start = startTarget.value + startNode.getMargin();
        int end = endTarget.value - endNode.getMargin();
        final int available = end - start;
        final CircleArea startAnchor = this.startAnchor;
        if (!startAnchor.resolved && this.orientation == 3) {
            final int position = this.position;
            if (position == 0) {
                startAnchor.setValue(this.clampSize(available, dimension));
            } else if (position == 1) {
                startAnchor.setValue(Math.min(this.clampSize(startAnchor.preferredSize, dimension), available));
            } else if (position == 2) {
                final WidgetContainer layoutConfig = this.layoutConfig;
                final WidgetContainer parentContainer = layoutConfig.parentContainer;
                // The percent rule needs a resolved parent size on the same axis; otherwise the
                // size stays unsolved and the method stops below.
                if (parentContainer != null) {
                    final CircleArea parentSize =
                            ((dimension == 0) ? parentContainer.horizontal : parentContainer.vertical).startAnchor;
                    if (parentSize.resolved) {
                        final float percent = (dimension == 0) ? layoutConfig.widthPercent : layoutConfig.heightPercent;
                        startAnchor.setValue(this.clampSize((int) (parentSize.value * percent + 0.5f), dimension));
                    }
                }
            } else if (position == 3) {
                final WidgetContainer layoutConfig = this.layoutConfig;
                final LayoutWidget horizontal = layoutConfig.horizontal;
                final LayoutWidget vertical;
                // When both axes use the ratio rule, nothing is derived here. Dimension 1 divides
                // the other axis size by the ratio and dimension 0 multiplies it: width 300 with
                // ratio 1.5 gives height 200.
                if (horizontal.orientation != 3 || horizontal.position != 3
                        || (vertical = layoutConfig.vertical).orientation != 3 || vertical.position != 3) {
                    final CircleArea otherSize = ((dimension == 0) ? layoutConfig.vertical : horizontal).startAnchor;
                    if (otherSize.resolved) {
                        final float ratio = layoutConfig.ratio;
                        startAnchor.setValue((dimension == 1) ? ((int) (otherSize.value / ratio + 0.5f))
                                : ((int) (ratio * otherSize.value + 0.5f)));
                    }
                }
            }
        }
        if (!startAnchor.resolved) {
            return;
        }
        final int size = startAnchor.value;
        final CircleFilterTask rightAnchor = this.rightAnchor;
        final CircleFilterTask leftAnchor = this.leftAnchor;
        // A size that fills the span exactly pins the anchors to start and end, with no bias.
        if (size == available) {
            leftAnchor.setValue(start);
            rightAnchor.setValue(end);
            return;
        }
        final WidgetContainer layoutConfig = this.layoutConfig;
        float bias = (dimension == 0) ? layoutConfig.horizontalCenter : layoutConfig.verticalCenter;
        // When both sides attach to the same node, margins are dropped and the widget centres on
        // that node.
        if (startTarget == endTarget) {
            start = startTarget.value;
            end = endTarget.value;
            bias = 0.5f;
        }
        // Bias splits the slack: start 0, end 100, size 40 and bias 0.5 give left 30 (30.5
        // truncated) and right 70.
        leftAnchor.setValue((int) ((end - start - size) * bias + (start + 0.5f)));
        rightAnchor.setValue(leftAnchor.value + startAnchor.value);
    }

    /**
     * Unlike connect, node targets both target and this widget's size node and stores the
     * multiplier and the extra anchor; target and anchor each list node as a source.
     */
    public final void linkAnchors(final CircleFilterTask node, final CircleFilterTask target, final int multiplier,
            final CircleArea anchor) {
        node.targets.add(target);
        node.targets.add(this.startAnchor);
        node.multiplier = multiplier;
        node.anchor = anchor;
        target.sources.add(node);
        anchor.sources.add(node);
    }

    /**
     * Returns 0 until the size node is resolved, so the path searches cross an unsolved widget as
     * zero width.
     */
    public long getSolvedSize() {
        final CircleArea startAnchor = this.startAnchor;
        if (startAnchor.resolved) {
            return startAnchor.value;
        }
        return 0L;
    }
}
