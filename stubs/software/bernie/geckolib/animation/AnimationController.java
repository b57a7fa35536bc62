// Stand-in, not GeckoLib's real AnimationController.
package software.bernie.geckolib.animation;

public class AnimationController<T> {
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation = RawAnimation.begin();
    private boolean played;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.handler = handler;
    }

    // An equal animation plays on; a play-once one ends after a frame.
    public void setAnimation(RawAnimation animation) {
        played &= animation.names.equals(this.animation.names);
        this.animation = animation;
    }

    public boolean hasAnimationFinished() { return played && animation.playOnce; }

    public RawAnimation process(boolean moving) {
        handler.handle(new AnimationState<>(this, moving));
        played = true;
        return animation;
    }

    public interface AnimationStateHandler<T> { PlayState handle(AnimationState<T> state); }
}
