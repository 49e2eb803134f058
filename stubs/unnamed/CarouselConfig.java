package unnamed;

/** Stand-in for Material's Carousel (Material 1.4.0 has none), as a carousel strategy's abstract slot names it. */
public interface CarouselConfig {
}
