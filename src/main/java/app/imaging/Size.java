package app.imaging;

public final class Size implements Comparable {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Cross-multiplying compares the two aspect ratios without dividing. Example: 400x300 against
     * 200x200 gives 200x150, and integer division truncates.
     */
    public final Size scaleToFit(Size size) {
        if (this.width * size.height >= size.width * this.height) {
            return new Size(size.width, (this.height * size.width) / this.width);
        }
        return new Size((this.width * size.height) / this.height, size.height);
    }

    /**
     * This is the opposite test to scaleToFit, so 400x300 against 200x200 gives 266x200. A zero
     * width or height here throws ArithmeticException.
     */
    public final Size scaleToFill(Size size) {
        if (this.width * size.height <= size.width * this.height) {
            return new Size(size.width, (this.height * size.width) / this.width);
        }
        return new Size((this.width * size.height) / this.height, size.height);
    }

    /**
     * Sizes are ordered by area only, so 2x8 and 4x4 compare as 0 even though equals is false.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Size size = (Size) obj;
        int area = this.width * this.height;
        int otherArea = size.width * size.height;
        if (otherArea < area) {
            return 1;
        }
        return otherArea > area ? -1 : 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Size.class != obj.getClass()) {
            return false;
        }
        Size size = (Size) obj;
        return this.width == size.width && this.height == size.height;
    }

    public final int hashCode() {
        return (this.width * 31) + this.height;
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
