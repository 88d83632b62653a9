/*
 * Finds the extreme offsets reachable by walking position nodes backwards through their sources.
 * computeMinPath and computeMaxPath add each foreign source's gap to the running offset and
 * recurse, and they stop at SpaceWidget owners. When a walk reaches a widget's far anchor, it also
 * crosses that widget's solved size.
 */
package app.layout;

import java.util.ArrayList;

public final class PathSolver {
    public ArrayList dependents;
    public LayoutWidget owner;

    public static long computeMinPath(final CircleFilterTask node, final long offset) {
        final LayoutWidget owner = node.owner;
        if (owner instanceof SpaceWidget) {
            return offset;
        }
        final ArrayList sources = node.sources;
        final int size = sources.size();
        long result = offset;
        for (int i = 0; i < size; ++i) {
            final Connection connection = (Connection) sources.get(i);
            if (connection instanceof CircleFilterTask) {
                final CircleFilterTask source = (CircleFilterTask) connection;
                // Sources owned by the same widget are skipped; the widget itself is crossed only
                // through the size step below.
                if (source.owner != owner) {
                    result = Math.min(result, computeMinPath(source, source.gap + offset));
                }
            }
        }
        // Reaching the right anchor also steps back over the widget: offset 100 with size 40
        // continues from the left anchor at 60, and 60 minus that anchor's gap is a candidate too.
        if (node == owner.rightAnchor) {
            final long solvedSize = owner.getSolvedSize();
            final CircleFilterTask leftAnchor = owner.leftAnchor;
            final long startOffset = offset - solvedSize;
            result = Math.min(Math.min(result, computeMinPath(leftAnchor, startOffset)), startOffset - leftAnchor.gap);
        }
        return result;
    }

    public static long computeMaxPath(final CircleFilterTask node, final long offset) {
        final LayoutWidget owner = node.owner;
        if (owner instanceof SpaceWidget) {
            return offset;
        }
        final ArrayList sources = node.sources;
        final int size = sources.size();
        long result = offset;
        for (int i = 0; i < size; ++i) {
            final Connection connection = (Connection) sources.get(i);
            if (connection instanceof CircleFilterTask) {
                final CircleFilterTask source = (CircleFilterTask) connection;
                if (source.owner != owner) {
                    result = Math.max(result, computeMaxPath(source, source.gap + offset));
                }
            }
        }
        // Mirror of the min search: from the left anchor it steps forward by the solved size to
        // the right anchor.
        if (node == owner.leftAnchor) {
            final long solvedSize = owner.getSolvedSize();
            final CircleFilterTask rightAnchor = owner.rightAnchor;
            final long endOffset = offset + solvedSize;
            result = Math.max(Math.max(result, computeMaxPath(rightAnchor, endOffset)), endOffset - rightAnchor.gap);
        }
        return result;
    }
}
