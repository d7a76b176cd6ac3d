package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.EaseLinear;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's PathModifier: moves an entity along the segments of a path. The
 * duration is shared among the segments by their length, each segment is eased on its own, and
 * the path listener hears the start and finish of the path and of each segment, by its index.
 */
public class PathModifier extends DurationEntityModifier {
	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}

	public static class Path {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mIndex] = pX;
			this.mCoordinatesY[this.mIndex] = pY;
			this.mIndex++;
			return this;
		}

		private float getSegmentLength(final int pSegmentIndex) {
			final float dx = this.mCoordinatesX[pSegmentIndex + 1] - this.mCoordinatesX[pSegmentIndex];
			final float dy = this.mCoordinatesY[pSegmentIndex + 1] - this.mCoordinatesY[pSegmentIndex];
			return (float) Math.sqrt(dx * dx + dy * dy);
		}
	}

	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;
	private final IEaseFunction mEaseFunction;
	private final float[] mSegmentDurations;
	private int mCurrentSegment;

	public PathModifier(final float pDuration, final Path pPath) {
		this(pDuration, pPath, null, null, EaseLinear.getInstance());
	}

	public PathModifier(final float pDuration, final Path pPath, final IEaseFunction pEaseFunction) {
		this(pDuration, pPath, null, null, pEaseFunction);
	}

	public PathModifier(final float pDuration, final Path pPath, final IPathModifierListener pPathModifierListener) {
		this(pDuration, pPath, null, pPathModifierListener, EaseLinear.getInstance());
	}

	/**
	 * AndEngine's PathModifier copies itself through deepCopy. This stub instead inherits the
	 * DurationEntityModifier version, which throws DeepCopyNotSupportedException.
	 */
	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener,
			final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener);
		this.mPath = pPath;
		this.mPathModifierListener = pPathModifierListener;
		this.mEaseFunction = pEaseFunction;
		// AndEngine rejects a path of fewer than two points with an IllegalArgumentException. This
		// stub has no such check: a path with no points throws NegativeArraySizeException here,
		// and a path with one point fails on the segment array at the first update.
		this.mSegmentDurations = new float[pPath.mIndex - 1];
		float pathLength = 0;
		for (int i = 0; i < this.mSegmentDurations.length; i++) {
			this.mSegmentDurations[i] = pPath.getSegmentLength(i);
			pathLength += this.mSegmentDurations[i];
		}
		for (int i = 0; i < this.mSegmentDurations.length; i++) {
			this.mSegmentDurations[i] *= pDuration / pathLength;
		}
	}

	@Override
	protected void onManagedInitialize(final IEntity pItem) {
		this.mCurrentSegment = -1;
		if (this.mPathModifierListener != null) {
			this.mPathModifierListener.onPathStarted(this, pItem);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float secondsElapsed = this.getSecondsElapsed();
		final int lastSegment = this.mSegmentDurations.length - 1;
		int segment = 0;
		float segmentStart = 0;
		while (segment < lastSegment && secondsElapsed >= segmentStart + this.mSegmentDurations[segment]) {
			segmentStart += this.mSegmentDurations[segment];
			segment++;
		}
		while (this.mCurrentSegment < segment) {
			if (this.mCurrentSegment >= 0 && this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathWaypointFinished(this, pItem, this.mCurrentSegment);
			}
			this.mCurrentSegment++;
			if (this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathWaypointStarted(this, pItem, this.mCurrentSegment);
			}
		}
		final float segmentDuration = this.mSegmentDurations[segment];
		final float percentage = secondsElapsed >= this.mDuration ? 1
				: this.mEaseFunction.getPercentage(Math.min(secondsElapsed - segmentStart, segmentDuration), segmentDuration);
		final float[] x = this.mPath.mCoordinatesX;
		final float[] y = this.mPath.mCoordinatesY;
		pItem.setPosition(x[segment] + (x[segment + 1] - x[segment]) * percentage,
				y[segment] + (y[segment + 1] - y[segment]) * percentage);
		if (secondsElapsed >= this.mDuration && this.mPathModifierListener != null) {
			this.mPathModifierListener.onPathWaypointFinished(this, pItem, segment);
			this.mPathModifierListener.onPathFinished(this, pItem);
		}
	}
}
