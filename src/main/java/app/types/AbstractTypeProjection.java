/*
 * Defines value equality, hashing and display for type projections from their star flag, variance
 * and type.
 */
package app.types;

public abstract class AbstractTypeProjection implements TypeProjection {
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof TypeProjection)) {
			return false;
		}

		TypeProjection that = (TypeProjection) o;

		if (isStarProjection() != that.isStarProjection()) {
			return false;
		}
		if (getProjectionKind() != that.getProjectionKind()) {
			return false;
		}
		return getType().equals(that.getType());
	}

	@Override
	public final int hashCode() {
		int result = getProjectionKind().hashCode();

		// Special types ignore the star flag and the type's own hash; for example, a kind hash h
		// gives 31*h+19.
		if (TypeChecks.isSpecialType(getType())) {
			return 31 * result + 19;
		}

		// Star projections use 17 instead of the type's hash, giving 31*h+17.
		return 31 * result + (isStarProjection() ? 17 : getType().hashCode());
	}

	@Override
	public final String toString() {
		if (isStarProjection()) return "*";
		if (getProjectionKind() == Variance.INVARIANT) return getType().toString();
		// Non-invariant projections print the kind, a space, then the type.
		return getProjectionKind() + " " + getType();
	}
}
