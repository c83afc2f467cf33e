/*
 * Wires the app's dependency graph as a tree of Dagger components. The tree runs from a singleton
 * root, to service and activity-retained children, to activities and ViewModels under the retained
 * component, to fragments and views under activities, and to views inside fragments under
 * fragments. A parent reaches a child only through a builder module that names the child as a
 * subcomponent and binds its Builder to the matching Hilt builder type. The entry-point interfaces
 * a component implements are how Hilt's component managers pull those builders out at runtime.
 * ViewModel wiring is split: key modules sit in the activity-retained component and binding
 * modules in the ViewModel component.
 */
package com.dorvifen.bailong;

import com.dorvifen.bailong.di.AppModule;
import com.dorvifen.bailong.di.AuthStateManager_HiltModules;
import com.dorvifen.bailong.di.ChatViewModel_HiltModules;
import com.dorvifen.bailong.di.UpdateViewModel_HiltModules;
import com.dorvifen.bailong.ui.bundle.MemberPackageFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.bundle.MemberPackageViewModel_HiltModules;
import com.dorvifen.bailong.ui.bundle.MyPackageFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.bundle.MyPackageViewModel_HiltModules;
import com.dorvifen.bailong.ui.bundle.PackageBuyFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.bundle.PackageBuyViewModel_HiltModules;
import com.dorvifen.bailong.ui.bundle.PackageListFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.game.GameFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.game.GameViewModel_HiltModules;
import com.dorvifen.bailong.ui.gameinfo.GameInfoFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.gameinfo.GameInfoViewModel_HiltModules;
import com.dorvifen.bailong.ui.home.HomeFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.home.HomeViewModel_HiltModules;
import com.dorvifen.bailong.ui.login.LoginFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.login.LoginViewModel_HiltModules;
import com.dorvifen.bailong.ui.mine.CertificationFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.mine.CertificationViewModel_HiltModules;
import com.dorvifen.bailong.ui.mine.EditUserPasswordFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.mine.EditUserPasswordViewModel_HiltModules;
import com.dorvifen.bailong.ui.mine.MineFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.mine.MineViewModel_HiltModules;
import com.dorvifen.bailong.ui.mine.ProfileFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.mine.ProfileViewModel_HiltModules;
import com.dorvifen.bailong.ui.register.RegisterFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.register.RegisterViewModel_HiltModules;
import com.dorvifen.bailong.ui.register.SmsCodeFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.search.SearcherFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.search.SearcherViewModel_HiltModules;
import com.dorvifen.bailong.ui.setting.CancelAccountFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.setting.SettingFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.webview.WebViewFragment_GeneratedInjector;
import com.dorvifen.bailong.ui.webview.WebViewViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import wang.switchy.hin2n.activity.Hin2nMainActivity_GeneratedInjector;

public final class MyApp_HiltComponents {
  /**
   * Private so the class only serves as a namespace for the nested modules and components.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so every service component is a direct child of the root and sees its
   * bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposing the concrete Builder as ServiceComponentBuilder lets the service component manager,
     * which asks for the generic type through ServiceComponentBuilderEntryPoint, create a ServiceC
     * without naming this class.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC; the activity-retained component it creates lives across configuration
   * changes of one activity and parents both activities and ViewModels.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC shares the retained component's bindings,
   * including the ViewModel key sets.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so a ViewModel can only depend on bindings from the root,
   * the retained scope and its own component, never on activity or fragment bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, giving views built from an activity context a child of that activity's
   * component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragment components inherit everything the hosting activity's
   * component offers.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so a view attached through a fragment context gets a component under
   * that fragment.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root of the tree: AppModule supplies app-wide bindings and ApplicationContextModule the
   * application context. Through its builder modules, only services and the activity-retained
   * scope hang directly off it.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declares no modules of its own, so a service sees only the root bindings plus what
   * ServiceComponent contributes.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A fresh ViewModelC is built for each ViewModel request. The BindsModule entries map each
   * ViewModel class to how it is constructed, and HiltViewModelFactory reads that map through
   * ViewModelFactoriesEntryPoint. A class listed here but without its KeyModule in
   * ActivityRetainedC is not routed to this map.
   */
  @Subcomponent(
      modules = {
          AuthStateManager_HiltModules.BindsModule.class,
          CertificationViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          EditUserPasswordViewModel_HiltModules.BindsModule.class,
          GameInfoViewModel_HiltModules.BindsModule.class,
          GameViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MemberPackageViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          MyPackageViewModel_HiltModules.BindsModule.class,
          PackageBuyViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SearcherViewModel_HiltModules.BindsModule.class,
          UpdateViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * The KeyModule entries form the set of class names the Hilt factory checks first; a requested
   * ViewModel whose key is absent is handed to the default factory instead. ActivityCBuilderModule
   * and ViewModelCBuilderModule in this list are what make activities and ViewModels children of
   * this component.
   */
  @Subcomponent(
      modules = {
          AuthStateManager_HiltModules.KeyModule.class,
          CertificationViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          EditUserPasswordViewModel_HiltModules.KeyModule.class,
          GameInfoViewModel_HiltModules.KeyModule.class,
          GameViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MemberPackageViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MyPackageViewModel_HiltModules.KeyModule.class,
          PackageBuyViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SearcherViewModel_HiltModules.KeyModule.class,
          UpdateViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * HiltWrapper_ActivityModule and the default-factories module give each activity its scope
   * bindings and its Hilt-aware ViewModel factory. Among the injectors it implements, only
   * MainActivity and Hin2nMainActivity are present, so only those two activities get fields
   * injected from this scope.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      Hin2nMainActivity_GeneratedInjector {
    // Hilt's activity component manager obtains this builder from the retained component via
    // ActivityComponentBuilderEntryPoint, then seeds it with the activity instance before
    // building.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each fragment injector implemented here lets that fragment take fields from the hosting
   * activity's scope and its own. FragmentEntryPoint hands fragments the Hilt-aware ViewModel
   * factory, and ViewWithFragmentComponentBuilderEntryPoint lets views inside a fragment build
   * their child component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements MemberPackageFragment_GeneratedInjector,
      MyPackageFragment_GeneratedInjector,
      PackageBuyFragment_GeneratedInjector,
      PackageListFragment_GeneratedInjector,
      GameFragment_GeneratedInjector,
      GameInfoFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      CertificationFragment_GeneratedInjector,
      EditUserPasswordFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      SmsCodeFragment_GeneratedInjector,
      SearcherFragment_GeneratedInjector,
      CancelAccountFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules, so views under a fragment see only inherited bindings plus the view instance
   * Hilt seeds into the builder.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf of the activity branch with no modules; nothing is installed below it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }
}
